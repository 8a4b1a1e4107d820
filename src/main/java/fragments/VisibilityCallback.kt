package fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

class VisibilityCallback(
    val listener: (show: Boolean) -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Host, dialog, overlay and preview fragments leave visibility unchanged. DialogFragment is
     * matched before ResettableFragment, so a resettable dialog is never reset.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        when {

            f is NavHostFragment -> { }
            // Only the nav host's own destinations: fragments nested in a screen (the template
            // pager's pages) resume after it and would hide the chrome again.
            f.parentFragment !is NavHostFragment -> { }

            f is DialogFragment -> { }
            f is ResettableFragment -> {
                f.reset()
                listener(true)
            }
            else -> listener(false)
        }
    }
}
