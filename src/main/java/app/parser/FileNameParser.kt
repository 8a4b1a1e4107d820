package app.parser

/**
 * The file-name parser DownloadFileRepository is given; the repository splits a url into name and
 * extension itself, so nothing here is called.
 */
class FileNameParser
