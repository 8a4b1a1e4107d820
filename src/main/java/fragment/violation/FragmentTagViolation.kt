/*
 * Exception for a fragment added with a <fragment> tag. A null container shows as "null" in the
 * message.
 */
package fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

public class FragmentTagViolation(
    fragment: Fragment,
    container: ViewGroup?,
) : FragmentViolation(fragment, "Attempting to use <fragment> tag to add fragment $fragment to " +
        "container $container")
