/*
 * Models the three kinds of background item, a remote image with its URL and local Uri, a color
 * set with a gradient direction, and a media image, as one sealed Parcelable type so any of them
 * can travel in a Bundle or Intent. Each variant writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order. Changing one side without the
 * other corrupts every later field. Reads use !!, so a missing string or Uri throws
 * NullPointerException instead of building a half-filled item.
 */
package app.background.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import gradient.GradientDirection

/**
 * Short local names for the variants, used only to keep the CREATOR declarations below compact.
 */
private typealias Image = BackgroundItem.ImageItem
private typealias Color = BackgroundItem.ColorItem
private typealias MediaImage = BackgroundItem.MediaImageItem

sealed class BackgroundItem : Parcelable {
    data class ImageItem(
        val backgroundId: String,
        val backgroundImageUrl: String,
        val backgroundImageUri: Uri,
    ) : BackgroundItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(Image::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(backgroundId)
            out.writeString(backgroundImageUrl)
            out.writeParcelable(backgroundImageUri, flags)
        }

        override fun describeContents(): Int {
            // 0 means the parcel carries no file descriptors.
            return 0
        }
    }

    data class ColorItem(
        val colorId: String,
        val colorHexCodeList: List<String>,
        val gradientDirection: GradientDirection,
    ) : BackgroundItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Color> = object : Parcelable.Creator<Color> {
                override fun createFromParcel(parcel: Parcel): Color {
                    return Color(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        GradientDirection.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Color?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(colorId)
            out.writeStringList(colorHexCodeList)
            // The direction is stored by name rather than ordinal, so reordering the enum
            // constants keeps old parcels readable, but renaming one does not.
            out.writeString(gradientDirection.name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class MediaImageItem(
        val mediaImageId: String,
        val mediaImageUri: Uri,
    ) : BackgroundItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaImage> =
                object : Parcelable.Creator<MediaImage> {
                    override fun createFromParcel(parcel: Parcel): MediaImage {
                        return MediaImage(
                            parcel.readString()!!,
                            parcel.readParcelable(MediaImage::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<MediaImage?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mediaImageId)
            out.writeParcelable(mediaImageUri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
