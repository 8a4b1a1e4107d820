package analytics2

/**
 * Gives the dispatcher the current user's info each time it updates the trackers.
 */
interface UserInfoProvider {
    fun getUserInfo(): UserInfo
}
