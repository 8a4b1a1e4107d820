/*
 * Key-value contract. For get, the caller picks T at each call site.
 */
package permissions

internal interface PermissionStorage {
    operator fun <T> get(key: String): T
    fun put(key: String, value: Any?)
}
