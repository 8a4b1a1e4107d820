/*
 * Creates a SelfieSegmenter for each options object passed to a. It fetches the resource for the
 * "segmentation-selfie" model from the g0_2 instance held in h0_2.a, creating that instance on
 * first use, and pairs it with the h_2 context given at construction.
 */
package app.selfie;

import app.runtime.h_2;

import y5.c0_2;
import y5.g0_2;
import y5.h0_2;
import y5.x_2;

public final class SelfieSegmenterFactory extends n3.c_2 {

    public final h_2 mlKitContext;

    public SelfieSegmenterFactory(h_2 mlKitContext) {
        super(1);
        this.mlKitContext = mlKitContext;
    }

    @Override
    public final Object a(Object object) {
        na.a_2 segmenterOptions = (na.a_2) object;
        h_2 mlKitContext2 = this.mlKitContext;
        c0_2 instance;
        synchronized (h0_2.class) {
            // The flag byte is built as 0 | 1 | 2 = 3, so both required-property bits are set and
            // the missing-properties exception is not thrown.
            byte b = (byte) 0;
            byte b2 = (byte) (b | 1);
            byte b3 = (byte) (b2 | 2);
            if (b3 != 3) {
                StringBuilder sb = new StringBuilder();
                if ((b2 & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((b3 & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:" + sb.toString());
            }
            x_2 modelInfo = new x_2("segmentation-selfie", true, 1);
            synchronized (h0_2.class) {
                // h0_2.a is created lazily under the h0_2 class lock, so two concurrent first
                // calls do not each create one. Taking the same class lock again while already
                // holding it is allowed because Java monitors are reentrant.
                if (h0_2.a == null) {
                    h0_2.a = new g0_2();
                }
                instance = (c0_2) h0_2.a.b(modelInfo);
            }
        }
        return new SelfieSegmenter(mlKitContext2, segmenterOptions, instance);
    }
}
