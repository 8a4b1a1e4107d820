/*
 * Parcelable wrapper pairing a shape model with a drawable preview resource for one list row. The
 * model travels as a Serializable and the resource as an int.
 */
package app.shapes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.bramerel.editor.data_shapes.datasource.model.ShapeModel

data class ShapeListItemViewState(
    @JvmField val shapeModel: ShapeModel,
    @DrawableRes
    @JvmField val previewRes: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The model is written first, then the resource; createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(shapeModel)
        out.writeInt(previewRes)
    }

    companion object CREATOR : Parcelable.Creator<ShapeListItemViewState> {
        override fun newArray(size: Int): Array<ShapeListItemViewState?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): ShapeListItemViewState {
            val model = source.readSerializable() as ShapeModel
            return ShapeListItemViewState(
                shapeModel = model,
                previewRes = source.readInt(),
            )
        }
    }
}
