package app.analytics

import com.google.firebase.FirebaseApp

/**
 * The app's FirebaseApp, set once at start; Auth, Remote Config and Storage are built from it.
 * Callers use three names for it.
 */
object FirebaseAppHolder {
    var app: FirebaseApp? = null

    val instance: FirebaseApp?
        get() = app

    val firebaseApp: FirebaseApp?
        get() = app
}
