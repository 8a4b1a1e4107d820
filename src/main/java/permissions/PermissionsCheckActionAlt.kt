/*
 * Passes the result to onGranted only if all permissions given at construction are granted. A
 * permission missing from the result makes the check throw.
 */
package permissions

public class PermissionsCheckActionAlt(
    private vararg val permissions: Permission,
    private val onGranted: (PermissionResult) -> Unit,
) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        if (result.areAllGranted(*permissions)) {
            onGranted(result)
        }
    }
}
