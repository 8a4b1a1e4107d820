/*
 * Lists the background image groups, each carrying its string group identifier.
 */
package app.background

enum class BackgroundGroup(val groupId: String) {
    PAPER("paper"),
    NATURE("nature"),
    WHITE("white"),
    GRADIENT("gradient"),
    ADMIN("admin"),
    ;
}
