/*
 * Models the kinds of image group the pager can show. The sealed hierarchy has two cases,
 * MediaImage and Image, so the adapter's when expression covers them without an else branch.
 */
package imageselection

import com.bramerel.editor.evtenex.R

sealed class ImageGroupType {
    /**
     * Defaults to the gallery name resource, which MediaImage also uses as its constructor
     * default.
     */
    open val groupNameRes: Int = R.string.image_group_type_name_gallery

    data class MediaImage(
        override val groupNameRes: Int = R.string.image_group_type_name_gallery
    ) : ImageGroupType()

    class Image : ImageGroupType() {
        override val groupNameRes: Int
            get() = 0

        /**
         * Every Image instance equals every other Image, since the class holds no fields to
         * compare.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Image
        }

        // the data image type is always null, so hashing it fails
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "Image(groupNameRes=0, dataImageType=null)"
        }
    }
}
