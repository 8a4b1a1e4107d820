/*
 * Lets a fragment request permissions and run a callback only when all of them are granted. The
 * extension builds a grant check, gets the host activity and wraps it in Assent's rationale
 * handler. It then hands these to m_2.m together with the permission array and
 * PermissionFragmentGetter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Assent declares these internal
package permissions

import app.analytics.Provider
import app.analytics.ProviderRegistry
import app.analytics.ValueSupplier
import android.graphics.Typeface
import androidx.activity.m_2
import androidx.fragment.app.Fragment
import com.afollestad.assent.RealPrefs as ActivityWrapper
import com.afollestad.assent.rationale.RealShouldShowRationale as ActivityRequestHandler

public fun Fragment.runWithPermissions(vararg permissions: Permission, onGranted: (PermissionResult) -> Unit) {
    val requested = arrayOf(*permissions)
    // The check wraps onGranted, so denied or partial results never reach the caller's callback.
    val checkAction = PermissionsCheckActionAlt(*permissions, onGranted = onGranted)
    // The fragment must already be attached; otherwise this throws IllegalStateException before
    // any request is made.
    val hostActivity = this.activity ?: error("Fragment not attached: $this")
    val requestHandler = ActivityRequestHandler(hostActivity, ActivityWrapper(hostActivity))
    m_2.m(this, PermissionFragmentGetter, requested, 80, requestHandler, null, checkAction)
}

// Its ValueSupplier part (an unidentified measurement flag, v5.SessionTimeoutSource) is left out.
public open class PermissionsRunner {
    public open fun handleFailure(code: Int): Unit = throw NullPointerException()

    public open fun handleTypeface(typeface: Typeface): Unit = throw NullPointerException()

    public companion object {
        @JvmField
        public val INSTANCE: PermissionsRunner = PermissionsRunner()

        // Gives Java callers a static entry point to the Fragment extension.
        @JvmStatic
        public fun runWithPermissions(fragment: Fragment, permissions: Array<Permission>, onGranted: (PermissionResult) -> Unit): Unit =
            fragment.runWithPermissions(*permissions, onGranted = onGranted)
    }
}
