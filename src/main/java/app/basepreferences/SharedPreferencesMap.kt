package app.basepreferences

/**
 * Holds the app's preference store (a SharedPreferencesStore over "evtenex_preferences"); readers
 * cast [store] to the store type they use.
 */
class SharedPreferencesMap(val store: Any)
