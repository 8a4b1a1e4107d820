/*
 * Lists the backend providers, each paired with a lowercase string value.
 */
package cloud.backend

enum class BackendProvider(
    val value: String,
) {
    FIREBASE("firebase"),
    AMAZON("amazon"),
}
