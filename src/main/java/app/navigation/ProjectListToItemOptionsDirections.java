/*
 * Navigation action from the project list to the item-options dialog, carrying one required
 * project item. The constructor stores the item in an argument map. getArguments packs it into a
 * Bundle as a Parcelable or a Serializable, and getActionId gives the navigation action id.
 * equals, hashCode and toString all read the same stored argument.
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
 * Navigation action from the project list to the project item options dialog.
 */
public final class ProjectListToItemOptionsDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor puts in its only key, projectItemEntity.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ProjectListToItemOptionsDirections(ProjectItemEntity projectItemEntity) {
    // Null is rejected, so the constructor never stores a null entity.
    if (projectItemEntity == null) {
      throw new IllegalArgumentException("Argument \"projectItemEntity\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("projectItemEntity", projectItemEntity);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present for any instance built through the constructor, so a Bundle made from
    // such an instance always carries the entity.
    if (arguments.containsKey("projectItemEntity")) {
      ProjectItemEntity projectItemEntity = (ProjectItemEntity) arguments.get("projectItemEntity");
      // The choice is made on the declared class, not on the instance. A null value takes the
      // Parcelable branch, so the key is still written.
      if (Parcelable.class.isAssignableFrom(ProjectItemEntity.class) || projectItemEntity == null) {
        __result.putParcelable("projectItemEntity", Parcelable.class.cast(projectItemEntity));
      } else if (Serializable.class.isAssignableFrom(ProjectItemEntity.class)) {
        __result.putSerializable("projectItemEntity", Serializable.class.cast(projectItemEntity));
      } else {
        // Reached only when the class is neither Parcelable nor Serializable and the value is not
        // null.
        throw new UnsupportedOperationException(ProjectItemEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_projectListFragment_to_projectItemOptionsDialogFragment;
  }

  @SuppressWarnings("unchecked")
  public final ProjectItemEntity getProjectItemEntity() {
    // The value is cast back from the raw map; it is null only if the key is absent or was set to
    // null.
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
    ProjectListToItemOptionsDirections that = (ProjectListToItemOptionsDirections) object;
    // Key presence is compared first, so an absent key and a key mapped to null are not equal.
    if (arguments.containsKey("projectItemEntity") != that.arguments.containsKey("projectItemEntity")) {
      return false;
    }
    // Entities are compared with their own equals, and two nulls count as equal.
    if (getProjectItemEntity() != null ? !getProjectItemEntity().equals(that.getProjectItemEntity()) : that.getProjectItemEntity() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For an entity hash h and action id a, the result is 31*(31+h)+a, that is 961+31h+a; a null
    // entity contributes 0 for h.
    result = 31 * result + (getProjectItemEntity() != null ? getProjectItemEntity().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // The text names the action and lists the entity, using the entity's own toString.
    return "ActionProjectListFragmentToProjectItemOptionsDialogFragment(actionId=" + getActionId() + "){"
        + "projectItemEntity=" + getProjectItemEntity()
        + "}";
  }
}
