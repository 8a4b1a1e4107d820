/*
 * Holds what one filter row binds to: its model, preview path, group colours, selection and pro
 * flag, plus the derived visibility of the progress indicator.
 */
package app.filter

import android.view.View
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.EditorViewFilterModel

data class FilterItemViewState(@JvmField val filterModel: EditorViewFilterModel?,
                               @JvmField var previewFilePath:String?,
                               @JvmField val filterGroupColorHexCode: String,
                               @JvmField val filterGroupTextColorHexCode: String,
                               @JvmField var isSelected: Boolean,
                               @JvmField val isUserPro: Boolean){

    // Progress is shown only on the selected look-up filter while its LUT file is loading
    val progressVisibility: Int
        get(){
            // Unselected rows never show progress, whatever the download state.
            if (!isSelected) return View.GONE
            // The when is used as a value with no else branch, so the compiler requires every
            // model case, including null, to be covered.
            return when (filterModel) {
                is EditorViewFilterModel.FalseColorFilterModel -> View.GONE
                is EditorViewFilterModel.LookUpFilterModel -> {
                    // For example, a selected look-up row in Started or Downloading gives VISIBLE;
                    // any other download state gives GONE.
                    when {
                        filterModel.lutFileDownloadState is DownloadFileState.Downloading -> View.VISIBLE
                        filterModel.lutFileDownloadState is DownloadFileState.Started -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                null -> View.GONE
            }
        }
}
