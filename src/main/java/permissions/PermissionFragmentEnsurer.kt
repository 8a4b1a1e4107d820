package permissions

import analytics.FragmentTransactions
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import fragments.AddFragmentAction
import fragments.PermissionFragment
import fragments.PermissionFragmentHolder

public object PermissionFragmentEnsurer : (Activity) -> PermissionFragment {
    override operator fun invoke(activity: Activity): PermissionFragment {
        val holder = PermissionFragmentHolder.instance()

        // Only a FragmentActivity can host the fragment; any other Activity throws
        // IllegalArgumentException.
        if (activity is FragmentActivity) {
            // Reuse the held fragment, otherwise create one and add it to the activity.
            val fragment = (holder.permissionFragment ?: run {
                // The add transaction runs only when a fragment is created, and the fragment is
                // then stored in the holder, so later calls reuse it without a second add.
                PermissionFragment().apply {
                    FragmentTransactions.transact(activity, AddFragmentAction(this))
                }
            }).also { holder.permissionFragment = it }

            return fragment ?: throw IllegalStateException("impossible!")
        } else {
            throw IllegalArgumentException("Unable to ensure the permission Fragment on Context $activity")
        }
    }
}
