package app.analytics

import com.google.firebase.FirebaseApp

/**
 * The app's FirebaseApp, set once at start; Auth, Remote Config and Storage are built from it.
 */
object FirebaseAppHolder {
    var app: FirebaseApp? = null
}
