package app.cache

/**
 * The signed-in user's cache; sign-in keeps nothing in it yet.
 */
class UserCacheManager
