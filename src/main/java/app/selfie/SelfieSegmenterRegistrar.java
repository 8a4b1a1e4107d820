/*
 * Provides a shared registrar whose a method looks up the h_2 context in the component container
 * and returns a new SelfieSegmenterFactory built with it.
 */
package app.selfie;

import app.runtime.h_2;

import j8.a0_2;
import j8.d_2;
import j8.g_2;

public final class SelfieSegmenterRegistrar implements g_2 {

    public static final SelfieSegmenterRegistrar INSTANCE = new SelfieSegmenterRegistrar();

    @Override
    public final Object a(d_2 container) {
        h_2 mlKitContext = ((a0_2) container).a(h_2.class);
        SelfieSegmenterFactory selfieSegmenterFactory = new SelfieSegmenterFactory(mlKitContext);
        return selfieSegmenterFactory;
    }
}
