/*
 * Declares four variants, each named for an operation on a project and each carrying only a
 * ProjectItemEntity. Every variant is Parcelable, so the chosen action can be passed through
 * Bundles. The parcel body holds only the nested entity. Which variant it was is recovered from
 * the class name that Parcel.writeParcelable records, not from a field. Each CREATOR rebuilds its
 * own variant, and reading throws NullPointerException if the entity comes back null.
 */
package project.action

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

sealed interface ProjectAction : Parcelable {
    data class OpenEditor(val projectItemEntity: ProjectItemEntity) : ProjectAction {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenEditor> = object : Parcelable.Creator<OpenEditor> {
                override fun createFromParcel(parcel: Parcel): OpenEditor {
                    // The entity is loaded with this variant's class loader, which must be able to
                    // reach ProjectItemEntity's CREATOR.
                    return OpenEditor(parcel.readParcelable(OpenEditor::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<OpenEditor?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The entity is written as a nested Parcelable with its class name included, which is
            // what the readParcelable call in CREATOR expects.
            out.writeParcelable(projectItemEntity, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class UpdateName(val projectItemEntity: ProjectItemEntity) : ProjectAction {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateName> = object : Parcelable.Creator<UpdateName> {
                override fun createFromParcel(parcel: Parcel): UpdateName {
                    // This uses the same single-entity layout as OpenEditor, and the four variants
                    // differ only in the type they rebuild.
                    return UpdateName(parcel.readParcelable(UpdateName::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<UpdateName?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(projectItemEntity, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class ExportAsTemplate(val projectItemEntity: ProjectItemEntity) : ProjectAction {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExportAsTemplate> = object : Parcelable.Creator<ExportAsTemplate> {
                override fun createFromParcel(parcel: Parcel): ExportAsTemplate {
                    return ExportAsTemplate(parcel.readParcelable(ExportAsTemplate::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<ExportAsTemplate?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(projectItemEntity, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Delete(val projectItemEntity: ProjectItemEntity) : ProjectAction {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delete> = object : Parcelable.Creator<Delete> {
                override fun createFromParcel(parcel: Parcel): Delete {
                    // A null entity here throws NullPointerException from !!, so a Delete is never
                    // built without a project.
                    return Delete(parcel.readParcelable(Delete::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Delete?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(projectItemEntity, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
