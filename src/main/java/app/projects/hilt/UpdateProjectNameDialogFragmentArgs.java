/*
 * Navigation arguments holder for the project-rename dialog, carrying one required
 * ProjectItemEntity under the key "projectItemEntity". fromBundle validates that entry and copies
 * it from a Bundle into the arguments map. The getter casts the entry back out, and equals,
 * hashCode and toString are all derived from it.
 */
package app.projects.hilt;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;

import java.io.Serializable;
import java.util.HashMap;


public final class UpdateProjectNameDialogFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static UpdateProjectNameDialogFragmentArgs fromBundle(Bundle bundle) {
        UpdateProjectNameDialogFragmentArgs result = new UpdateProjectNameDialogFragmentArgs();
        // Sets the class loader so the stored entity can be unmarshalled with this app's classes
        // before get() reads it.
        bundle.setClassLoader(UpdateProjectNameDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("projectItemEntity")) {
            // Checks the ProjectItemEntity class itself, not the bundle value; the check fails
            // only if the class is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(ProjectItemEntity.class)
                    && !Serializable.class.isAssignableFrom(ProjectItemEntity.class)) {
                throw new UnsupportedOperationException(
                        ProjectItemEntity.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ProjectItemEntity projectItemEntity = (ProjectItemEntity) bundle.get("projectItemEntity");
            // A key that is present but maps to null is rejected, just as a missing key is
            // rejected below.
            if (projectItemEntity == null) {
                throw new IllegalArgumentException(
                        "Argument \"projectItemEntity\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("projectItemEntity", projectItemEntity);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"projectItemEntity\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public ProjectItemEntity getProjectItemEntity() {
        // Returns null when the map has no entry, as for an instance created directly instead of
        // through fromBundle.
        return (ProjectItemEntity) arguments.get("projectItemEntity");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdateProjectNameDialogFragmentArgs that = (UpdateProjectNameDialogFragmentArgs) object;
        // Two instances differ when only one of them holds the key, even if both getters return
        // null.
        if (arguments.containsKey("projectItemEntity") != that.arguments.containsKey("projectItemEntity")) {
            return false;
        }
        if (getProjectItemEntity() != null ? !getProjectItemEntity().equals(that.getProjectItemEntity()) : that.getProjectItemEntity() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-based hash over the single entity, using 0 for null, so it is consistent
        // with equals.
        result = 31 * result + (getProjectItemEntity() != null ? getProjectItemEntity().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateProjectNameDialogFragmentArgs{"
                + "projectItemEntity=" + getProjectItemEntity()
                + "}";
    }
}
