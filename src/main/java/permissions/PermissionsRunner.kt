package permissions

import app.analytics.Provider
import app.analytics.ProviderRegistry
import app.analytics.ValueSupplier
import android.graphics.Typeface
import androidx.activity.m_2
import androidx.fragment.app.Fragment
import requests.ActivityRequestHandler
import v5.SessionTimeoutSource

public fun Fragment.runWithPermissions(vararg permissions: Permission, onGranted: (PermissionResult) -> Unit) {
    // The request array is a separate copy of the vararg.
    val requested = arrayOf(*permissions)
    // Wraps onGranted so it fires only when all requested permissions are granted.
    val checkAction = PermissionsCheckActionAlt(*permissions, onGranted = onGranted)
    // Fails before any request is built if the fragment has no activity.
    val hostActivity = this.activity ?: error("Fragment not attached: $this")
    val requestHandler = ActivityRequestHandler(hostActivity, ActivityWrapper(hostActivity))
    m_2.m(this, PermissionFragmentGetter, requested, 80, requestHandler, null, checkAction)
}

public open class PermissionsRunner : ValueSupplier {
    override fun supply(): Any? {
        val provider: Provider = ProviderRegistry.provider
        return SessionTimeoutSource.instance.current().value()
    }

    /**
     * The defaults always throw NullPointerException; subclasses must override them to handle
     * values.
     */
    public open fun handleFailure(code: Int): Unit = throw NullPointerException()

    public open fun handleTypeface(typeface: Typeface): Unit = throw NullPointerException()

    public companion object {
        // @JvmField exposes INSTANCE as a static field to Java callers.
        @JvmField
        public val INSTANCE: PermissionsRunner = PermissionsRunner()
    }
}
