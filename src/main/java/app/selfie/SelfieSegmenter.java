/*
 * Builds a segmenter from a per-instance options object and a model resource. The constructor
 * turns the options into a u_2 configuration and keeps it together with the model resource
 * supplied by its factory.
 */
package app.selfie;

import android.annotation.SuppressLint;
import android.content.Context;

import g5.r;

import app.runtime.f_2;
import app.runtime.h_2;

import java.util.concurrent.atomic.AtomicLong;

import app.security.crypto.fb_2;

import y5.c0_2;
import y5.t_2;
import y5.u_2;

@SuppressLint("RestrictedApi")
public final class SelfieSegmenter extends f_2 {
    public final c0_2 modelResource;
    public final u_2 segmenterOptions;

    static {
        ka.a_2 modelRegistrar = ka.a_2.a;
    }

    public SelfieSegmenter(h_2 mlKitContext, na.a_2 segmenterOptions2, c0_2 modelResource2) {
        fb_2 segmenterConfigBuilder = new fb_2(2);
        // An option a of 1 selects t_2.STREAM and any other value selects t_2.SINGLE_IMAGE. Option
        // b is copied unchanged and field c is fixed to false before the builder becomes the
        // stored u_2.
        if (segmenterOptions2.a == 1) {
            segmenterConfigBuilder.a = t_2.STREAM;
        } else {
            segmenterConfigBuilder.a = t_2.SINGLE_IMAGE;
        }
        segmenterConfigBuilder.b = segmenterOptions2.b;
        segmenterConfigBuilder.c = Boolean.FALSE;
        this.segmenterOptions = new u_2(segmenterConfigBuilder);
        this.modelResource = modelResource2;
        Context applicationContext = mlKitContext.b();
        new AtomicLong(-1);
        new i5.c_2(applicationContext, new r("mlkit:vision"));
    }
}
