/*
 * Abstract Room database; a subclass must supply the FilterGroupDao through filtersDao.
 */
package com.bramerel.editor.data_filters.datasource.local

import androidx.room.RoomDatabase
import data.filtergroup.FilterGroupDao

abstract class FiltersDatabase : RoomDatabase() {

    abstract fun filtersDao(): FilterGroupDao

}
