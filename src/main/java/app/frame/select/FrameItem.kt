/*
 * Models a selectable frame as either a mask or an overlay, each made Parcelable by hand so it can
 * be passed in a Bundle or Intent. Each writeToParcel and its matching creator must handle fields
 * in exactly the same order; reordering one side shifts every later field. Reads are forced
 * non-null with !!, so a parcel missing a string or Uri throws while it is being read.
 */
package app.frame.select

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class FrameItem : Parcelable {

    data class Mask(
        val frameId: String,
        val frameImageUrl: String,
        val frameMaskUri: Uri,
        val sampleImageUri: Uri
    ) : FrameItem() {

        /**
         * Writes two strings, then two Uris; MaskFrameCreator reads them back in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(frameId)
                writeString(frameImageUrl)
                writeParcelable(frameMaskUri, flags)
                writeParcelable(sampleImageUri, flags)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mask> = MaskFrameCreator()
        }

        class MaskFrameCreator: Parcelable.Creator<Mask> {
            override fun createFromParcel(parcel: Parcel): Mask {
                with(parcel) {
                    return Mask(
                        frameId = readString()!!,
                        frameImageUrl = readString()!!,
                        frameMaskUri = readParcelable(Mask::class.java.classLoader)!!,
                        sampleImageUri = readParcelable(Mask::class.java.classLoader)!!
                    )
                }
            }

            /**
             * Returns an all-null array of the requested size for the platform to fill.
             */
            override fun newArray(size: Int) = Array<Mask?>(size) { null }
        }

    }

    data class Overlay(
        val frameId: String,
        val frameOverlayUrl: String,
        val frameOverlayMaskUrls: List<String>,
        val frameOverlayUri: Uri,
        val frameOverlayMaskUris: List<Uri>,
        val sampleImageUri: Uri
    ) : FrameItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(frameId)
                writeString(frameOverlayUrl)
                writeStringList(frameOverlayMaskUrls)
                writeParcelable(frameOverlayUri, flags)
                // Uris have no list writer like writeStringList, so the count goes first and then
                // each Uri. For example, two mask Uris write 2, then Uri A, then Uri B.
                writeInt(frameOverlayMaskUris.size)
                for (uri in frameOverlayMaskUris) {
                    writeParcelable(uri, flags)
                }
                writeParcelable(sampleImageUri, flags)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Overlay> = OverlayFrameCreator()
        }

        class OverlayFrameCreator: Parcelable.Creator<Overlay> {
            override fun createFromParcel(parcel: Parcel): Overlay {
                with(parcel) {
                    val frameId = readString()!!
                    val frameOverlayUrl = readString()!!
                    // createStringArrayList reads back the list that writeStringList produced, and
                    // keeps its order.
                    val frameOverlayMaskUrls = createStringArrayList()!!
                    val frameOverlayUri = readParcelable<Uri>(Overlay::class.java.classLoader)!!
                    // This count both sizes the list and bounds the loop. Exactly that many Uris
                    // are consumed before sampleImageUri is read; a mismatch would misread that
                    // last field.
                    val frameOverlayMaskUrisSize = readInt()
                    val frameOverlayMaskUris = ArrayList<Uri>(frameOverlayMaskUrisSize)
                    for (i in 0 until frameOverlayMaskUrisSize) {
                        frameOverlayMaskUris += readParcelable<Uri>(Overlay::class.java.classLoader)!!
                    }
                    val sampleImageUri = readParcelable<Uri>(Overlay::class.java.classLoader)!!
                    return Overlay(
                        frameId = frameId,
                        frameOverlayUrl = frameOverlayUrl,
                        frameOverlayMaskUrls = frameOverlayMaskUrls,
                        frameOverlayUri = frameOverlayUri,
                        frameOverlayMaskUris = frameOverlayMaskUris,
                        sampleImageUri = sampleImageUri
                    )
                }
            }

            override fun newArray(size: Int) = Array<Overlay?>(size) { null }
        }

    }
}
