/*
 * Groups of frame masks, each paired with a fixed string id.
 */
package framemask

enum class FrameMaskGroup(
    val groupId: String
){
    BRUSH("brush"),
    ABSTRACT("abstract"),
    ADMIN("admin")
}
