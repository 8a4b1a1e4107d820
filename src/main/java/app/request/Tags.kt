/*
 * Wraps a map from class to tag value, and compares and hashes by the map's contents.
 */
package app.request

class Tags(val tags: Map<Class<*>, Any> = emptyMap()) {

  override fun toString() = "Tags(tags=$tags)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is Tags &&
      tags == other.tags
  }

  override fun hashCode() = tags.hashCode()

  companion object {
    val EMPTY = Tags()
  }
}
