package app.analytics

/**
 * Stands for Firebase Auth in the sign-in repository; the repository reaches Auth through
 * FirebaseAppHolder.
 */
class FirebaseAuthProvider
