/*
 * Carries the navigation arguments of the project item options dialog: a single required, non-null
 * ProjectItemEntity stored under the key projectItemEntity. fromBundle fills the map, and equals,
 * hashCode and toString are all derived from that one entry.
 */
package project.action;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;


public final class ProjectItemOptionsDialogFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProjectItemOptionsDialogFragmentArgs fromBundle(Bundle bundle) {
        ProjectItemOptionsDialogFragmentArgs args = new ProjectItemOptionsDialogFragmentArgs();
        // Sets this class's loader before reading, so the entity class can be resolved when the
        // bundle is unmarshalled.
        bundle.setClassLoader(ProjectItemOptionsDialogFragmentArgs.class.getClassLoader());
        // The checks run in this order: a missing key throws IllegalArgumentException, an entity
        // class that is neither Parcelable nor Serializable throws UnsupportedOperationException,
        // and a present but null value throws IllegalArgumentException.
        if (bundle.containsKey("projectItemEntity")) {
            // This tests the class, not the stored value, so it gives the same result on every
            // call.
            if (Parcelable.class.isAssignableFrom(ProjectItemEntity.class) || Serializable.class.isAssignableFrom(ProjectItemEntity.class)) {
                ProjectItemEntity projectItemEntity = (ProjectItemEntity) bundle.get("projectItemEntity");
                if (projectItemEntity != null) {
                    args.arguments.put("projectItemEntity", projectItemEntity);
                    return args;
                }
                throw new IllegalArgumentException("Argument \"projectItemEntity\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ProjectItemEntity.class.getName() + (" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"projectItemEntity\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ProjectItemOptionsDialogFragmentArgs.class == object.getClass()) {
            ProjectItemOptionsDialogFragmentArgs other = (ProjectItemOptionsDialogFragmentArgs) object;
            // Key presence is compared apart from the value, because get returns null both for a
            // missing key and for a stored null.
            if (this.arguments.containsKey("projectItemEntity") != other.arguments.containsKey("projectItemEntity")) {
                return false;
            }
            if (getProjectItemEntity() != null ? getProjectItemEntity().equals(other.getProjectItemEntity()) : other.getProjectItemEntity() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final ProjectItemEntity getProjectItemEntity() {
        return (ProjectItemEntity) this.arguments.get("projectItemEntity");
    }

    @Override
    public final int hashCode() {
        // Args with no entity hash to 31; otherwise the hash is 31 plus the entity's hash.
        return 31 + (getProjectItemEntity() != null ? getProjectItemEntity().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ProjectItemOptionsDialogFragmentArgs{projectItemEntity=").append(getProjectItemEntity()).append("}").toString();
    }
}
