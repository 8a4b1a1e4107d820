/*
 * Holds the image-selection screen's navigation argument in a map keyed by
 * "imageSelectionRequestData", filled from a Bundle by fromBundle. The getter, equals, hashCode
 * and toString all read that single key.
 */
package imageselection;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.feature_images.model.DataImageSelectionRequestData;

import java.io.Serializable;
import java.util.HashMap;


public final class DataImageSelectionFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Raw map with at most one key; an instance made with the constructor has it empty, so its
     * getter returns null.
     */
    public final HashMap arguments = new HashMap();

    public static DataImageSelectionFragmentArgs fromBundle(Bundle bundle) {
        DataImageSelectionFragmentArgs __result = new DataImageSelectionFragmentArgs();
        // The class loader must be set before bundle.get so the stored request object can be
        // unmarshalled.
        bundle.setClassLoader(DataImageSelectionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("imageSelectionRequestData")) {
            throw new IllegalArgumentException("Required argument \"imageSelectionRequestData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(DataImageSelectionRequestData.class) || Serializable.class.isAssignableFrom(DataImageSelectionRequestData.class)) {
            DataImageSelectionRequestData imageSelectionRequestData = (DataImageSelectionRequestData) bundle.get("imageSelectionRequestData");
            if (imageSelectionRequestData != null) {
                __result.arguments.put("imageSelectionRequestData", imageSelectionRequestData);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"imageSelectionRequestData\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(DataImageSelectionRequestData.class.getName() + (" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final DataImageSelectionRequestData getImageSelectionRequestData() {
        return (DataImageSelectionRequestData) this.arguments.get("imageSelectionRequestData");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DataImageSelectionFragmentArgs that = (DataImageSelectionFragmentArgs) object;
        // Instances differ if only one has the key; otherwise the values are compared with equals,
        // and two nulls count as equal.
        if (this.arguments.containsKey("imageSelectionRequestData") != that.arguments.containsKey("imageSelectionRequestData")) {
            return false;
        }
        if (getImageSelectionRequestData() != null) {
            if (!getImageSelectionRequestData().equals(that.getImageSelectionRequestData())) {
                return false;
            }
            return true;
        } else if (that.getImageSelectionRequestData() == null) {
            return true;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // 31 plus the value's hash, so an instance with no value hashes to 31.
        return 31 + (getImageSelectionRequestData() != null ? getImageSelectionRequestData().hashCode() : 0);
    }

    public final String toString() {
        return android.support.v4.media.e_2.b("DataImageSelectionFragmentArgs{imageSelectionRequestData=").append(getImageSelectionRequestData()).append("}").toString();
    }
}
