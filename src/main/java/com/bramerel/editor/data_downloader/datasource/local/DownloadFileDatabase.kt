/*
 * Abstract Room database; a subclass must implement the single accessor returning
 * DownloadFileDataSource.
 */
package com.bramerel.editor.data_downloader.datasource.local

import androidx.room.RoomDatabase
import app.download.source.DownloadFileDataSource

abstract class DownloadFileDatabase : RoomDatabase() {

    abstract fun downloadFileDao():DownloadFileDataSource

}
