/*
 * Holds one shape item of a project view and flattens it into an Android Parcel field by field,
 * while the nested Creator rebuilds it by reading those fields back. Parcel stores no field names,
 * so the read order in createFromParcel must match the write order in writeToParcel exactly. The
 * static CREATOR field is how the platform locates that Creator.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcel
import android.os.Parcelable
import com.bramerel.editor.base_model.ShapeType

data class ProjectViewItemShape(
  val projectViewItemType: String,
  val opacity: Float,
  val locked: Boolean,
  val shapeType: ShapeType,
  val shapeWidth: Float,
  val shapeHeight: Float,
  val cropWidth: Float,
  val cropHeight: Float,
  val shapeStrokeWidth: Float,
  val shapeFillColorHex: String,
  val shapeStrokeColorHex: String,
  val shapeCornerRadius: Float,
  val translateX: Float,
  val translateY: Float,
  val rotate: Float,
) : ProjectViewItem(), Parcelable {
  override fun writeToParcel(out: Parcel, flag: Int) {
    with(out) {
      writeString(projectViewItemType)
      writeFloat(opacity)
      // Booleans travel as ints: true writes 1, and reading treats any nonzero value as true.
      writeInt(if (locked) 1 else 0)
      // The enum travels by its constant name, so renaming a ShapeType constant makes valueOf
      // throw IllegalArgumentException on older parcels.
      writeString(shapeType.name)
      writeFloat(shapeWidth)
      writeFloat(shapeHeight)
      writeFloat(cropWidth)
      writeFloat(cropHeight)
      writeFloat(shapeStrokeWidth)
      writeString(shapeFillColorHex)
      writeString(shapeStrokeColorHex)
      writeFloat(shapeCornerRadius)
      writeFloat(translateX)
      writeFloat(translateY)
      writeFloat(rotate)
    }
  }

  class Creator : Parcelable.Creator<ProjectViewItemShape> {
    override fun createFromParcel(parcel: Parcel): ProjectViewItemShape {
      return ProjectViewItemShape(
        projectViewItemType = parcel.readString()!!,
        opacity = parcel.readFloat(),
        locked = parcel.readInt() != 0,
        shapeType = ShapeType.valueOf(parcel.readString()!!),
        shapeWidth = parcel.readFloat(),
        shapeHeight = parcel.readFloat(),
        cropWidth = parcel.readFloat(),
        cropHeight = parcel.readFloat(),
        shapeStrokeWidth = parcel.readFloat(),
        shapeFillColorHex = parcel.readString()!!,
        shapeStrokeColorHex = parcel.readString()!!,
        shapeCornerRadius = parcel.readFloat(),
        translateX = parcel.readFloat(),
        translateY = parcel.readFloat(),
        rotate = parcel.readFloat(),
      )
    }

    override fun newArray(size: Int): Array<ProjectViewItemShape?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProjectViewItemShape> = Creator()
  }
}
