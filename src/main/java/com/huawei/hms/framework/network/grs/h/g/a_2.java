/*
 * Supplies one shared hostname verifier and builds an SSL socket factory whose keystore is loaded
 * from a BKS file in the app's assets.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import hostname.HostnameVerifierImpl;
import ssl.BksKeyStore;
import ssl.TlsSocketFactory;

public class a_2 {
    private static final HostnameVerifier a = new HostnameVerifierImpl();

    /**
     * Obtain the custom HostnameVerifier instance.
     */
    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Obtain the custom SSLSocketFactory instance.
     */
    public static SSLSocketFactory a(final Context context) {
        try {
            // The asset name is getBrand("/") followed by grs_sp.bks; a missing asset throws
            // IOException here.
            InputStream ins = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            BksKeyStore trusted = new BksKeyStore(ins);
            return new TlsSocketFactory(trusted);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Checked failures from reading the keystore or setting up TLS become an
            // AssertionError, so callers get an unchecked error and never a null factory.
            throw new AssertionError(e);
        }
    }
}
