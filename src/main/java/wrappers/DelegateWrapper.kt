package wrappers

/**
 * Wraps the one object its holder delegates to (the theme preference store, the typeface loader).
 */
class DelegateWrapper<T>(@JvmField val delegate: T)
