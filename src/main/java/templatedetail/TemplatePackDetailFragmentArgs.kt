package templatedetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The pack detail screen's navigation argument: the id of the pack to show (required).
 */
data class TemplatePackDetailFragmentArgs(val templatePackId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemplatePackDetailFragmentArgs =
            TemplatePackDetailFragmentArgs(
                requireNotNull(bundle.getString("templatePackId")) { "Required argument \"templatePackId\" is missing" }
            )
    }
}
