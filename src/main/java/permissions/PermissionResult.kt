/*
 * Holds the per-permission states from a request. Equality and hashing come from the map alone, so
 * two results with equal entries compare equal.
 */
package permissions

public class PermissionResult(
    public val results: Map<Permission, PermissionState>,
) {

    /**
     * Return true if all [permissions] are [PermissionState.GRANTED].
     */
    public fun areAllGranted(vararg permissions: Permission): Boolean {
        // Called with no arguments, this returns true. The sequence stops at the first permission
        // that is not granted, so if the first argument is DENIED, a later permission missing from
        // the map never raises its error.
        return permissions
            .asSequence()
            .map { results[it] ?: error("Permission $it not in result map.") }
            .all { it == PermissionState.GRANTED }
    }

    override fun equals(other: Any?): Boolean {
        return (other is PermissionResult) &&
                other.results == results
    }

    override fun hashCode(): Int {
        return results.hashCode()
    }

    override fun toString(): String {
        // Entries are joined as "permission -> state" and separated by ", ".
        return results.entries.joinToString { (permission, state) ->
            "$permission -> $state"
        }
    }
}
