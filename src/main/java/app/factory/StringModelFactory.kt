package app.factory

import analytics2.ModelFactory
import analytics2.UserInfo
import auth.UserAuthRepository

class StringModelFactory internal constructor(private val source: UserAuthRepository) : ModelFactory {

    /**
     * Reads the current user id on every call, not once at construction.
     */
    override fun createModel(): UserInfo {
        return UserInfo(source.getCurrentUserId())
    }

}
