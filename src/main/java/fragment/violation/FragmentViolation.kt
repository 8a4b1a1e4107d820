/*
 * Base unchecked exception that keeps the offending fragment beside its message.
 */
package fragment.violation

import androidx.fragment.app.Fragment

public abstract class FragmentViolation(
    public val fragment: Fragment,
    message: String,
) : RuntimeException(message)
