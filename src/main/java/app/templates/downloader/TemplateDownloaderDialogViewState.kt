package app.templates.downloader

import feature.templates.converter.TemplateProjectResult

/**
 * Holds only the latest download result; every emission builds a new instance.
 */
data class TemplateDownloaderDialogViewState(
    val templateItemDownloadState: TemplateProjectResult,
)
