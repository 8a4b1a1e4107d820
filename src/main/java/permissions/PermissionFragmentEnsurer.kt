@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Assent declares these internal
package permissions

import android.app.Activity
import com.afollestad.assent.internal.Assent
import com.afollestad.assent.internal.PermissionFragment

public object PermissionFragmentEnsurer : (Activity) -> PermissionFragment {
    // Assent keeps the one permission fragment: it reuses the held fragment, otherwise adds a new
    // one to the FragmentActivity (any other Activity throws IllegalArgumentException).
    override operator fun invoke(activity: Activity): PermissionFragment = Assent.ensureFragment(activity)
}
