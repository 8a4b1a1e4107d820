/*
 * Function object that gets the permission fragment for a Fragment through Assent's
 * ensureFragment. It can be passed wherever a (Fragment) -> PermissionFragment is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Assent declares these internal
package permissions

import androidx.fragment.app.Fragment
import com.afollestad.assent.internal.Assent as PermissionFragmentHolder
import com.afollestad.assent.internal.PermissionFragment

public object PermissionFragmentGetter : (Fragment) -> PermissionFragment {
    override operator fun invoke(fragment: Fragment): PermissionFragment =
        PermissionFragmentHolder.ensureFragment(fragment)
}
