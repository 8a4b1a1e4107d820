/*
 * Declares suspend storage operations for color entities, with a default refresh that deletes all
 * stored colors and then stores the given list.
 */
package app.colors2

import app.color.ColorItemEntity

interface ColorsDao {

    suspend fun getColors(): List<ColorItemEntity>

    suspend fun insertColors(colors: List<ColorItemEntity>)

    // Clears the stored colors, then stores the given ones.
    suspend fun refreshColorsData(colors: List<ColorItemEntity>) {
        // This only works when the DAO is a ColorItemDaoImpl; any other implementation throws
        // ClassCastException here, before anything is deleted.
        val impl = this as ColorItemDaoImpl
        impl.deleteAll()
        impl.refreshColors(colors)
    }

    suspend fun refreshColors(colors: List<ColorItemEntity>)

    suspend fun countColors(): Int
}
