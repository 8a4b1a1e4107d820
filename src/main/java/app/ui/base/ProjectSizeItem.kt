package app.ui.base

import com.bramerel.editor.base_model.SocialMediaProjectSize

/** One row of the size list; [selected] marks the size the preview shows and confirm uses. */
data class ProjectSizeItem(
    @JvmField val projectSize: SocialMediaProjectSize,
    @JvmField val selected: Boolean
)
