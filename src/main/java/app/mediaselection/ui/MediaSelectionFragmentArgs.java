/*
 * Reads and holds the navigation argument for the media selection screen. fromBundle validates the
 * single required mediaSelectionRequest entry and stores it in the arguments map, and the getter
 * reads it back from there. equals, hashCode and toString are each based on that one value.
 */
package app.mediaselection.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.bramerel.editor.feature_media_selection.model.MediaSelectionRequestData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Bundle Fragment Args
 */
public final class MediaSelectionFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; after fromBundle it holds a non-null mediaSelectionRequest.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static MediaSelectionFragmentArgs fromBundle(Bundle bundle) {
        MediaSelectionFragmentArgs __result = new MediaSelectionFragmentArgs();
        // Uses this class's loader, so the request object's class can be resolved when the bundle
        // reads it back.
        bundle.setClassLoader(MediaSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mediaSelectionRequest")) {
            // Rejects a request type that is neither Parcelable nor Serializable before any value
            // is read.
            if (!Parcelable.class.isAssignableFrom(MediaSelectionRequestData.class) && !Serializable.class
                    .isAssignableFrom(MediaSelectionRequestData.class)) {
                throw new UnsupportedOperationException(
                        MediaSelectionRequestData.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MediaSelectionRequestData mediaSelectionRequest = (MediaSelectionRequestData) bundle
                    .get("mediaSelectionRequest");
            // A key that is present but holds a null value is rejected, just as a missing key is.
            if (mediaSelectionRequest == null) {
                throw new IllegalArgumentException(
                        "Argument \"mediaSelectionRequest\" is marked as non-null "
                                + "but was passed a null value.");
            }
            __result.arguments.put("mediaSelectionRequest", mediaSelectionRequest);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"mediaSelectionRequest\" is missing and does not have"
                            + " an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final MediaSelectionRequestData getMediaSelectionRequest() {
        return (MediaSelectionRequestData) arguments.get("mediaSelectionRequest");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        MediaSelectionFragmentArgs that = (MediaSelectionFragmentArgs) object;
        // An instance holding the key and one without it are never equal, even though both could
        // return null from the getter.
        if (arguments.containsKey("mediaSelectionRequest") != that.arguments
                .containsKey("mediaSelectionRequest")) {
            return false;
        }
        return getMediaSelectionRequest() != null
                ?
                getMediaSelectionRequest().equals(that.getMediaSelectionRequest()) :
                that.getMediaSelectionRequest() == null;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Since hash starts at 1, the result is 31 plus the request's hash, so a null request
        // hashes to 31.
        hash = 31 * hash + (
                getMediaSelectionRequest() != null ? getMediaSelectionRequest().hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.e_2.b("MediaSelectionFragmentArgs{mediaSelectionRequest=")
                .append(getMediaSelectionRequest())
                .append("}").toString();
    }
}
