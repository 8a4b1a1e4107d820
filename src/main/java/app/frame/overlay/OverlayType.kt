/*
 * Lists the overlay kinds, each carrying a lowercase group id string.
 */
package app.frame.overlay

enum class OverlayType(val groupId: String) {
    POLAROID("polaroid"),
    ADMIN("admin")
}
