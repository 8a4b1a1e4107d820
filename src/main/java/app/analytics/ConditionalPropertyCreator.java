/*
 * Reads a c_2 back from a Parcel laid out as tagged fields. Each field begins with an int header,
 * and the header's low 16 bits select which local it fills. The loop runs until the parcel
 * position reaches end. Fields that never appear keep their defaults of null, 0 or false, and
 * unrecognised numbers are handed to p.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.c_2;
import app.analytics.j7_2;
import app.analytics.v_2;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Typed as c_2[] so the array matches the objects that createFromParcel builds.
        return new c_2[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = h5.b_2.q(parcel);
        long creationTimestamp = 0;
        long triggerTimeout = 0;
        long timeToLive = 0;
        String appId = null;
        String origin = null;
        j7_2 property = null;
        String triggerEventName = null;
        v_2 firstEvent = null;
        v_2 secondEvent = null;
        v_2 expiredEvent = null;
        boolean active = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field, so a header of 0x00080004 selects field 4.
            switch (65535 & header) {
                case 2:
                    appId = h5.b_2.d(parcel, header);
                    break;
                case 3:
                    origin = h5.b_2.d(parcel, header);
                    break;
                case 4:
                    property = h5.b_2.c(parcel, header, j7_2.CREATOR);
                    break;
                case 5:
                    creationTimestamp = h5.b_2.m(parcel, header);
                    break;
                case 6:
                    active = h5.b_2.i(parcel, header);
                    break;
                case 7:
                    triggerEventName = h5.b_2.d(parcel, header);
                    break;
                case 8:
                    firstEvent = h5.b_2.c(parcel, header, v_2.CREATOR);
                    break;
                case 9:
                    triggerTimeout = h5.b_2.m(parcel, header);
                    break;
                case 10:
                    secondEvent = h5.b_2.c(parcel, header, v_2.CREATOR);
                    break;
                case 11:
                    timeToLive = h5.b_2.m(parcel, header);
                    break;
                case 12:
                    expiredEvent = h5.b_2.c(parcel, header, v_2.CREATOR);
                    break;
                default:
                    h5.b_2.p(parcel, header);
                    break;
            }
        }
        h5.b_2.h(parcel, end);
        // Arguments follow the field numbers 2 through 12 in order. A new field must therefore be
        // added both to the switch and at the matching position here.
        return new c_2(appId, origin, property, creationTimestamp, active, triggerEventName, firstEvent, triggerTimeout, secondEvent, timeToLive, expiredEvent);
    }
}
