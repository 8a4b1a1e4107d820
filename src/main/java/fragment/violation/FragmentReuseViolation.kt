/*
 * Exception for a fragment that is reused, built either from its previous ID or from a container
 * that is not a FragmentContainerView.
 */
package fragment.violation

import android.view.ViewGroup
import androidx.fragment.app.Fragment

public class FragmentReuseViolation : FragmentViolation {
    constructor(fragment: Fragment, previousFragmentId: String) : 
        super(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")

    /**
     * If container is null, the message shows "null".
     */
    constructor(fragment: Fragment, container: ViewGroup?) : 
        super(fragment, "Attempting to add fragment $fragment to container $container " +
                "which is not a FragmentContainerView")

}
