package com.bramerel.editor.feature_templates.downloader

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bramerel.editor.evtenex.R

/**
 * The downloader's way on: the editor graph, taking the downloader off the back stack.
 */
class TemplateDownloaderDialogFragmentDirections private constructor() {
    companion object {
        fun actionGoToEditor(): NavDirections = ActionOnlyNavDirections(R.id.actionGoToEditor)
    }
}
