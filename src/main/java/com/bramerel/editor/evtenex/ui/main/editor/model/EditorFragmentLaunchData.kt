/*
 * Carries the arguments an editor screen is started with as a Parcelable, so they can travel in a
 * Bundle or Intent. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: size, project type name, optional project entity, then the media-selection flag.
 */
package com.bramerel.editor.evtenex.ui.main.editor.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.base_model.ProjectType
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

data class EditorFragmentLaunchData(
    val templateProjectSize: TemplateProjectSize,
    val projectType: ProjectType,
    val projectItemEntity: ProjectItemEntity? = null,
    val showMediaSelection: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, so adding or reordering a field means changing
     * createFromParcel in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(templateProjectSize, flags)
        // The enum is stored by name, and the reader's valueOf throws if no constant has that
        // name.
        dest.writeString(projectType.name)
        // projectItemEntity may be null; writeParcelable writes a null marker that readParcelable
        // turns back into null.
        dest.writeParcelable(projectItemEntity, flags)
        // The boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (showMediaSelection) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EditorFragmentLaunchData> {
        override fun createFromParcel(parcel: Parcel): EditorFragmentLaunchData {
            // The !! holds because the writer always writes a non-null size.
            val templateProjectSize = parcel.readParcelable<TemplateProjectSize>(
                EditorFragmentLaunchData::class.java.getClassLoader()
            )!!
            val projectType = ProjectType.valueOf(parcel.readString()!!)
            val projectItemEntity =
                parcel.readParcelable<ProjectItemEntity>(EditorFragmentLaunchData::class.java.classLoader)
            val showMediaSelection = parcel.readInt() != 0
            return EditorFragmentLaunchData(
                templateProjectSize,
                projectType,
                projectItemEntity,
                showMediaSelection,
            )
        }

        override fun newArray(size: Int): Array<EditorFragmentLaunchData?> {
            return arrayOfNulls(size)
        }
    }
}
