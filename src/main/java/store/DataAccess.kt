package store

/**
 * Gives a start-up task or helper access to one value it reads from (the application context, a
 * preference store, a repository).
 */
class DataAccess<T>(@JvmField val value: T)
