/*
 * Exception that reports an attempt to set a fragment's user visible hint, including the requested
 * value.
 */
package fragment.violation

import androidx.fragment.app.Fragment

public class FragmentVisibilityViolation(
    fragment: Fragment,
    userVisibleHint: Boolean,
) : FragmentViolation(fragment, "Attempting to set user visible hint to $userVisibleHint for fragment $fragment")
