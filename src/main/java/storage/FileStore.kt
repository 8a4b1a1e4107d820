package storage

import app.imageexport.FileUriProvider

/**
 * The file data source the template creator exports through: its context names the cache folder
 * the template JSON is written to.
 */
class FileStore(val dataSource: FileUriProvider)
