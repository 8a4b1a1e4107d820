// Stand-in for Huawei secure-network's SecureX509TrustManager (com.huawei.secure.android, served
// only by Huawei's repository), under the name the tree uses: trusts the certificates of a BKS key
// store read from a stream (BKS needs Android's BouncyCastle provider; a plain JVM has none).
package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class BksKeyStore implements X509TrustManager {
    private final X509TrustManager trustManager;

    public BksKeyStore(InputStream bks) throws IOException, NoSuchAlgorithmException {
        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(bks, "".toCharArray());
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (java.security.KeyStoreException | CertificateException e) {
            throw new IOException(e);
        } finally {
            bks.close();
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return trustManager.getAcceptedIssuers();
    }
}
