/*
 * Pairs a background image entity with its mask download state, which stays null until a download
 * emits a state.
 */
package app.hilt.fragments

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity

data class BackgroundImageItemViewState(@JvmField val backgroundImageItemEntity: BackgroundImageItemEntity,
	                                       @JvmField var maskDownloadFileState: DownloadFileState? = null)
