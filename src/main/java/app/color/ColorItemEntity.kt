/*
 * Holds a single color as its hex code string, with data-class equality.
 */
package app.color

data class ColorItemEntity(
    val hexCode: String
)
