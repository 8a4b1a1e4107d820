/*
 * Each entry carries a group id string; ADMIN is the only entry.
 */
package app.dataimage.loader

enum class DataImageType(val groupId:String) {
    ADMIN("admin");
}
