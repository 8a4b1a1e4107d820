/*
 * Navigation action from the project list to the dialog that updates a project's name, carrying
 * one required project item. The constructor stores the item under projectItemEntity. getArguments
 * converts it into a Bundle entry according to its declared class, and getActionId gives the
 * destination action. equals, hashCode and toString read that same entry.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.evtenex.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the project list to the update project name dialog.
 */
public final class ProjectListToUpdateNameDirections implements NavDirections {
  /**
   * Raw map from argument name to value; the constructor fills its one entry.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ProjectListToUpdateNameDirections(ProjectItemEntity projectItemEntity) {
    // Passing null throws right away, so the constructor only ever stores a real entity.
    if (projectItemEntity == null) {
      throw new IllegalArgumentException("Argument \"projectItemEntity\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("projectItemEntity", projectItemEntity);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The entry is written only if the key is present, which holds for every instance made through
    // the constructor.
    if (arguments.containsKey("projectItemEntity")) {
      ProjectItemEntity projectItemEntity = (ProjectItemEntity) arguments.get("projectItemEntity");
      // Parcelable is tried first, judged by the declared class. A null value is put as a
      // Parcelable so the key still appears in the Bundle.
      if (Parcelable.class.isAssignableFrom(ProjectItemEntity.class) || projectItemEntity == null) {
        __result.putParcelable("projectItemEntity", Parcelable.class.cast(projectItemEntity));
      } else if (Serializable.class.isAssignableFrom(ProjectItemEntity.class)) {
        // This is the fallback when the class is Serializable but not Parcelable.
        __result.putSerializable("projectItemEntity", Serializable.class.cast(projectItemEntity));
      } else {
        // Reached only when the entity's class supports neither format.
        throw new UnsupportedOperationException(ProjectItemEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_projectListFragment_to_updateProjectNameDialogFragment;
  }

  @SuppressWarnings("unchecked")
  public final ProjectItemEntity getProjectItemEntity() {
    // Casts the raw map value back to the entity type.
    return (ProjectItemEntity) arguments.get("projectItemEntity");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProjectListToUpdateNameDirections that = (ProjectListToUpdateNameDirections) object;
    // Presence of the key is checked before the values, so a missing key never equals a key mapped
    // to null.
    if (arguments.containsKey("projectItemEntity") != that.arguments.containsKey("projectItemEntity")) {
      return false;
    }
    // The entities' own equals decides equality; null on both sides counts as equal.
    if (getProjectItemEntity() != null ? !getProjectItemEntity().equals(that.getProjectItemEntity()) : that.getProjectItemEntity() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: with entity hash h and action id a, the result is 961+31h+a; a null entity adds
    // nothing for h.
    result = 31 * result + (getProjectItemEntity() != null ? getProjectItemEntity().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // Shows the action name and id followed by the entity's text.
    return "ActionProjectListFragmentToUpdateProjectNameDialogFragment(actionId=" + getActionId() + "){"
        + "projectItemEntity=" + getProjectItemEntity()
        + "}";
  }
}
