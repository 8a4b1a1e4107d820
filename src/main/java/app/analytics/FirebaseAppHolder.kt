package app.analytics

import com.google.firebase.FirebaseApp

/**
 * The app's FirebaseApp, for the Firebase services it opens (auth, remote config, storage). It is
 * the default app, so FirebaseApp.initializeApp must have run; until then reading it throws.
 * Callers use three names for it.
 */
object FirebaseAppHolder {
    @JvmStatic
    val app: FirebaseApp?
        get() = FirebaseApp.getInstance()

    @JvmStatic
    val instance: FirebaseApp?
        get() = app

    @JvmStatic
    val firebaseApp: FirebaseApp?
        get() = app
}
