/*
 * Ties each supported share target app to its Android package name.
 */
package app.share2

enum class ShareTarget(val packageName: String) {
    INSTAGRAM("com.instagram.android")
}
