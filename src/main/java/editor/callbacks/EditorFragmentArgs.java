/*
 * Reads the required launchData navigation argument out of a Bundle into a map, and gives the
 * holder value equality, a hash and a text form.
 */
package editor.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.evtenex.ui.main.editor.model.EditorFragmentLaunchData;
import androidx.navigation.NavArgs;
import util.ClassNames;

import java.io.Serializable;
import java.util.HashMap;

public final class EditorFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static EditorFragmentArgs fromBundle(Bundle bundle) {
        EditorFragmentArgs editorFragmentArgs = new EditorFragmentArgs();
        // The Bundle's class loader is set to this app's loader so the stored launch data can be
        // rebuilt from its parceled form.
        bundle.setClassLoader(EditorFragmentArgs.class.getClassLoader());
        // There are three failures: a missing key or a null value throws IllegalArgumentException,
        // and a launch data type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (bundle.containsKey("launchData")) {
            // The test is on the declared class, not on the value, so it gives the same answer on
            // every call.
            if (Parcelable.class.isAssignableFrom(EditorFragmentLaunchData.class) || Serializable.class.isAssignableFrom(EditorFragmentLaunchData.class)) {
                EditorFragmentLaunchData editorFragmentLaunchData = (EditorFragmentLaunchData) bundle.get("launchData");
                if (editorFragmentLaunchData != null) {
                    editorFragmentArgs.arguments.put("launchData", editorFragmentLaunchData);
                    return editorFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"launchData\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ClassNames.describe(EditorFragmentLaunchData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"launchData\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EditorFragmentArgs.class == obj.getClass()) {
            EditorFragmentArgs editorFragmentArgs = (EditorFragmentArgs)obj;
            // Holders are equal only if both have the key or both lack it; after that their values
            // are compared null-safely.
            if (this.arguments.containsKey("launchData") != editorFragmentArgs.arguments.containsKey("launchData")) {
                return false;
            }
            return this.getLaunchData() == null ? editorFragmentArgs.getLaunchData() == null : this.getLaunchData().equals(editorFragmentArgs.getLaunchData());
        }
        return false;
    }

    public final EditorFragmentLaunchData getLaunchData() {
        return (EditorFragmentLaunchData)this.arguments.get("launchData");
    }

    @Override
    public final int hashCode() {
        int n;
        n = 31;
        // Example: a value hashing to 5 gives 36, and a missing value gives 31.
        int hashCode = (n + (this.getLaunchData() != null ? this.getLaunchData().hashCode() : 0));
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = android.support.v4.media.e_2.b("EditorFragmentArgs{launchData=");
        stringBuilder.append(this.getLaunchData());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
