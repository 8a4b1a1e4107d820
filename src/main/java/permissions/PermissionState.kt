package permissions

/**
 * Represents the different permission states.
 */
public enum class PermissionState {
    /**
     * Indicates the permission has been granted.
     */
    GRANTED,

    /**
     * Indicates the permission has been denied.
     */
    DENIED,

    /**
     * Indicates the permission has been permanently denied.
     */
    PERMANENTLY_DENIED
}
