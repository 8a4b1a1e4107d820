/*
 * Describes the navigation action to the editor screen, carrying one EditorFragmentLaunchData
 * under the "launchData" key. getArguments packs that value into a Bundle as a Parcelable or
 * Serializable. equals, hashCode and toString all read the value back through getLaunchData.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.model.EditorFragmentLaunchData;

import java.io.Serializable;
import java.util.HashMap;

import util.ClassNames;
import androidx.navigation.NavDirections;

/**
 * Always targets R.id.actionToEditorFragment; the only variable part is the launch data.
 */
public final class EditorActionArgs implements NavDirections {
	/**
	 * Keyed by argument name. Because the field is public and mutable, the key can be removed
	 * after construction, which getArguments and equals both check for.
	 */
	public final HashMap arguments;

	public EditorActionArgs(EditorFragmentLaunchData editorFragmentLaunchData) {
		this.arguments = new HashMap<>();
		this.arguments.put("launchData", editorFragmentLaunchData);
	}

	/**
	 * Returns an empty Bundle if the "launchData" key has been removed from the map.
	 */
	public final Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("launchData")) {
			EditorFragmentLaunchData editorFragmentLaunchData = (EditorFragmentLaunchData) this.arguments.get("launchData");
			// A null value takes this branch even when the type is not Parcelable, so null is
			// stored as a null Parcelable rather than causing an exception.
			if (Parcelable.class.isAssignableFrom(EditorFragmentLaunchData.class) || editorFragmentLaunchData == null) {
				bundle.putParcelable("launchData", (Parcelable) Parcelable.class.cast(editorFragmentLaunchData));
			} else if (Serializable.class.isAssignableFrom(EditorFragmentLaunchData.class)) {
				bundle.putSerializable("launchData", (Serializable) Serializable.class.cast(editorFragmentLaunchData));
			} else {
				// Reached only for a non-null value whose type is neither Parcelable nor
				// Serializable.
				throw new UnsupportedOperationException(ClassNames.describe(EditorFragmentLaunchData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
		}
		return bundle;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || EditorActionArgs.class != obj.getClass()) {
			return false;
		}
		EditorActionArgs editorActionArgs = (EditorActionArgs) obj;
		// The constructor always adds the key, so this differs only when one map has had the key
		// removed.
		if (this.arguments.containsKey("launchData") != editorActionArgs.arguments.containsKey("launchData")) {
			return false;
		}
		// A null launch data equals only another null launch data.
		if (getLaunchData() != null) {
			if (!getLaunchData().equals(editorActionArgs.getLaunchData())) {
				return false;
			}
		} else if (editorActionArgs.getLaunchData() != null) {
			return false;
		}
		return true;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("ActionToEditorFragment(actionId=");
		sb.append(R.id.actionToEditorFragment);
		sb.append("){launchData=");
		sb.append(getLaunchData());
		sb.append("}");
		return sb.toString();
	}

	public final int getActionId() {
		return R.id.actionToEditorFragment;
	}

	/**
	 * With null launch data the result is (0 + 31) * 31 + actionId, which is 961 + actionId.
	 */
	public final int hashCode() {
		return ((getLaunchData() != null ? getLaunchData().hashCode() : 0) + 31) * 31 + R.id.actionToEditorFragment;
	}

	/**
	 * Returns null if the key is absent or the stored value is null.
	 */
	public final EditorFragmentLaunchData getLaunchData() {
		return (EditorFragmentLaunchData) this.arguments.get("launchData");
	}
}
