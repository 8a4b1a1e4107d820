package templatedownloader

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The template downloader's navigation argument: the id of the template to download (required).
 */
data class TemplateDownloaderNavArgs(val templateItemId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemplateDownloaderNavArgs =
            TemplateDownloaderNavArgs(
                requireNotNull(bundle.getString("templateItemId")) { "Required argument \"templateItemId\" is missing" }
            )
    }
}
