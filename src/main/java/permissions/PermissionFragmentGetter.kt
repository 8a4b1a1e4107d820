package permissions

import androidx.fragment.app.Fragment
import fragments.PermissionFragment
import fragments.PermissionFragmentHolder

/**
 * Fragment-based counterpart to PermissionFragmentEnsurer; the lookup is delegated to the holder.
 */
public object PermissionFragmentGetter : (Fragment) -> PermissionFragment {
    override operator fun invoke(fragment: Fragment): PermissionFragment =
        PermissionFragmentHolder.forFragment(fragment)
}
