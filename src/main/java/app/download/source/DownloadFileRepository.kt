/*
 * Holds the data source used by the insertDownloadedFile and isFileDownloaded extension functions.
 */
package app.download.source

class DownloadFileRepository(val dataSource: DownloadFileDataSource)
