/*
 * Pairs a stored data image with its mask download state, which starts as null; @JvmField exposes
 * both as plain fields.
 */
package app.dataimage.ui

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity

data class DataImageItemViewState (
    @JvmField val dataImageItemEntity: DataImageItemEntity,
    @JvmField var maskDownloadFileState:DownloadFileState?=null
)
