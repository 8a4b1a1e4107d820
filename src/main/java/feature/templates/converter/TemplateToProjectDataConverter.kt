/*
 * Bundles a nullable RandomStringGenerator, exposed as projectRepository, with a
 * DownloadFileRepository; it declares no behaviour.
 */
package feature.templates.converter

import app.random.RandomStringGenerator
import download2.DownloadFileRepository

class TemplateToProjectDataConverter(
    val projectRepository: RandomStringGenerator?,
    val downloadFileRepository: DownloadFileRepository
)
