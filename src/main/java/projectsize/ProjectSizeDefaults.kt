package projectsize

import com.bramerel.editor.base_model.SocialMediaProjectSize

object ProjectSizeDefaults {
    /** The size selected when the create-project screen opens. */
    val DEFAULT_SIZE = SocialMediaProjectSize.INSTA_SQUARE
}
