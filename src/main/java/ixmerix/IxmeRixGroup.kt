package ixmerix

/**
 * Each group carries a lowercase groupId that is separate from the constant name.
 */
enum class IxmeRixGroup(
    val groupId: String
){
    BRUSH("brush"),
    ABSTRACT("abstract"),
    ADMIN("admin")
}
