package common

/**
 * Holds one collaborator for the class it is handed to (the connectivity monitor for the start-up
 * dispatchers and remote calls, a DAO, a store); empty when built without one.
 */
class ValueHolder<T> @JvmOverloads constructor(@JvmField val value: T? = null)
