/*
 * Supplies analytics user info, reading the current user id from the auth repository on every
 * call.
 */
package app.factory

import analytics2.UserInfoProvider
import analytics2.UserInfo
import auth.UserAuthRepository

class StringModelFactory internal constructor(private val source: UserAuthRepository) : UserInfoProvider {

    override fun getUserInfo(): UserInfo {
        return UserInfo(source.getCurrentUserId())
    }

}
