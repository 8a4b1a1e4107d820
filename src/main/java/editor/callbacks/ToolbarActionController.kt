package editor.callbacks

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView
import app.databinding2.EditorBinding
import app.exit.dialog.NavigationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.states.SaveResult
import result.states.Status2
import result.states.ExportResult
import result.states.ShareResult

/**
 * Handles toolbar actions of the editor screen
 *
 */
class ToolbarActionController(
    private val fragment: EditorFragment,
    private val canvasHolder: EditorBinding,
) : ItemEditToolbarView.ToolbarListener {

    override fun onRedoClick() {
        with(fragment) {
            val model = editorViewModel
            val data = model.currentEditorViewData()
            val history = model.history
            if (history.canRedo()) {
                // The cursor points at the last applied change, so redo steps forward first and
                // then reapplies that item. For example, with three items and the cursor at 1,
                // redo reapplies index 2 and leaves the cursor at 2.
                val cursorIndex = ++history.cursorIndex
                val item = history.itemChangeHistoryList[cursorIndex]
                // Reapply the change with the first handler that supports this history item
                history.handlerRegistry.handlers
                    .firstOrNull { it.accepts(item) }
                    ?.execute(data, item)
                history.notifyHistoryChanged()
            }
            // This runs even when there was nothing to redo, so the view is always refreshed and
            // editing modes are cleared.
            model.editingStateLiveData.value = EditorViewChange.HistoryChanged(data)
            model.clearEditingModes()
        }
    }

    override fun onLayersClick() {
        with(fragment) {
            editorViewModel.clearEditingModes()
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_editorFragment_to_layerOrderFragment)
            )
        }
    }

    override fun onUndoClick() {
        with(fragment) {
            val model = editorViewModel
            val data = model.currentEditorViewData()
            val history = model.history
            if (history.itemChangeHistoryList.isNotEmpty() && history.cursorIndex > -1) {
                // Undo reverts the item under the cursor before moving back; a cursor of -1 means
                // no change is applied. If no handler matches, the item is skipped but the cursor
                // still moves.
                val item = history.itemChangeHistoryList[history.cursorIndex]
                // Revert the change with the first handler that supports this history item
                history.handlerRegistry.handlers
                    .firstOrNull { it.accepts(item) }
                    ?.undo(data, item)
                history.cursorIndex--
                history.notifyHistoryChanged()
            }
            model.editingStateLiveData.value = EditorViewChange.HistoryChanged(data)
            model.clearEditingModes()
        }
    }

    /**
     * Handles user interaction with exit option, when user chooses exit option we will render canvas to Bitmap in a background thread
     * After rendering user will be navigated to the save and exit dialog and canvas bitmap will pass to [SaveAndExitDialogViewModel]
     */

    override fun onBackClick() {

        with(fragment) {

            lifecycleScope.launchWhenCreated {
                // Rendering runs on the IO dispatcher; the view model writes and navigation switch
                // back to Main. launchWhenCreated holds the work while the fragment is below
                // CREATED.
                withContext(Dispatchers.IO) {
                    val bitmap = canvasHolder.editorView.renderToBitmap()
                    withContext(Dispatchers.Main) {
                        // The bitmap and state are set before navigating so the dialog finds them
                        // when it opens.
                        saveAndExitViewModel.previewBitmap = bitmap
                        saveAndExitViewModel.stateHolder.value = NavigationEvent.Exit
                        findNavController().navigate(
                            R.id.action_editorFragment_to_saveAndExitDialog,
                            Bundle(),
                            null
                        )
                    }
                }
            }

        }

    }

    /**
     * Handles user interaction with share option, when user chooses share option we will render canvas to Bitmap in a background thread
     * After rendering user will be navigated to share screen and canvas bitmap will pass to [EditorShareOptionsDialogViewModel]
     */
    override fun onShareClick() {

        with(fragment) {

            lifecycleScope.launchWhenCreated {
                withContext(Dispatchers.IO) {
                    val bitmap = canvasHolder.editorView.renderToBitmap()
                    withContext(Dispatchers.Main) {
                        shareOptionsViewModel.previewBitmap = bitmap
                        // The file of an earlier share holds the earlier picture.
                        shareOptionsViewModel.shareFile = null
                        // Share settings are reset so choices from an earlier share are not
                        // carried over.
                        shareOptionsViewModel.shareOptionsState.value = Status2.Idle
                        shareOptionsViewModel.formatState.value = SaveResult.Idle
                        shareOptionsViewModel.qualityState.value = ExportResult.Pending
                        shareOptionsViewModel.sizeState.value = ShareResult.Pending

                        findNavController().navigate(
                            R.id.action_editorFragment_to_editorShareDialog,
                            Bundle(),
                            null
                        )
                    }
                }
            }

        }
    }


}
