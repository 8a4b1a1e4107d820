/*
 * Keeps the editor document inside the EditorViewChange held by editingStateLiveData and keeps
 * each item's editing mode in editingStateMapFlow. Item edits replace entries in the document's
 * item list and post an ItemChanged or ItemPositionChanged change. replaceItem also reports to
 * editorHistory first. setItemEditingMode lets a matching resolver adjust the requested mode, then
 * resets every other item to EditingModeNone, so findEditingItem can locate the one item being
 * edited. The publish methods map that item through viewItemFactory into an EditorSelectionAction.
 * That action is combined with the history's selection flow to build the toolbar state. Every
 * method that reads the document needs editingStateLiveData to be set first.
 */
package com.bramerel.editor.evtenex.ui.main.editor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.imageloader.BitmapUtils
import bitmap.BitmapLoaderRequest
import bitmap.extractBitmap
import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData
import editingmode.EditingModeStore
import editor.callbacks.EditorUiState
import editor.callbacks.EditorViewChange
import editor.callbacks.EditingModeStateStore as ItemEditingState
import history.EditorHistory
import imagefilter.FilterProcessor
import imagesource.ImageRepository
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import app.runtime.EditorHelper as EditorItemFactory
import itemselection.ItemSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import editor.selection.EditorSelectionAction
import app.toolbar.ItemEditToolbarViewState
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class EditorViewModel @JvmOverloads constructor(
    val imageRepository: ImageRepository,
    val imageLoader: BitmapUtils,
    val editorHistory: EditorHistory,
    val itemFactory: EditorItemFactory,
    val renderer: BitmapUtils,
    val viewItemFactory: ItemSelection,
    private val editingModeStore: EditingModeStore,
    // Renders the filter and adjustments of the edited item (the filter and adjust panels)
    val filterProcessor: FilterProcessor? = null
) : ViewModel() {

    /**
     * Holds the current document; getEditorViewData reads it with !!, so a value must be posted
     * here before any item method runs.
     */
    val editingStateLiveData = MutableLiveData<EditorViewChange>()
    val projectStore get() = editorHistory
    val history get() = editorHistory
    @get:JvmName("editorViewData")
    val editorViewData get() = getEditorViewData()
    fun currentEditorViewData() = getEditorViewData()
    val editingModeStateStore get() = viewItemFactory
    val editingStateLive: LiveData<EditorViewChange> = editingStateLiveData

    val editorUiStateLiveData: LiveData<EditorUiState> =
        editorHistory.selectionStateFlow.map { EditorUiState(it) }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts at NoneSelected so the combined toolbar flow below gets a first value from this side
     * without waiting for an action.
     */
    val editorActionState = MutableLiveData<EditorSelectionAction>(EditorSelectionAction.NoneSelected)
    val editorActionLive: LiveData<EditorSelectionAction> = editorActionState
    val selectionActionLiveData get() = editorActionState

    /**
     * combine emits only after both sources have emitted once. After that, any new selection state
     * or new action rebuilds the toolbar state.
     */
    val editSelectionToolbarStateLiveData: LiveData<ItemEditToolbarViewState> = combine(
        editorHistory.selectionStateFlow.map { EditorUiState(it) }, editorActionLive.asFlow()
    ) { editorUiState, menuState ->
        ItemEditToolbarViewState(editorUiState, menuState)
    }.asLiveData(viewModelScope.coroutineContext)

    // Editing mode of every item, keyed by item id
    val editingStateMapFlow = MutableStateFlow(ItemEditingState(HashMap()))
    val editingStateMapLiveData: LiveData<ItemEditingState> =
        editingStateMapFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Maps the document and mode map to view data for the item being edited. A null result
     * publishes NoneSelected; otherwise it publishes AdjustSelected. The other publish methods
     * follow the same steps and differ only in the action type.
     */
    fun publishUndoState() {
        val viewData = getEditorViewData()
        val viewItemData = viewItemFactory.mapViewItem(viewData,
            editingStateMapFlow.value.editingModeMap
        )

        editorActionState.value = if (viewItemData != null) {
            EditorSelectionAction.AdjustSelected(viewItemData)
        } else {
            EditorSelectionAction.NoneSelected
        }
    }

    /**
     * Publishes FilterSelected for the mapped item; no history state is read or changed here.
     */
    fun publishRedoState() {
        val viewData = getEditorViewData()
        val viewItemData = viewItemFactory.mapViewItem(viewData,
            editingStateMapFlow.value.editingModeMap
        )

        editorActionState.value = if (viewItemData != null) {
            EditorSelectionAction.FilterSelected(viewItemData)
        } else {
            EditorSelectionAction.NoneSelected
        }
    }

    fun publishSaveState() {
        val viewData = getEditorViewData()
        val viewItemData = viewItemFactory.mapViewItem(
            viewData, editingStateMapFlow.value.editingModeMap
        )

        editorActionState.value = if (viewItemData != null) {
            EditorSelectionAction.FlipSelected(viewItemData)
        } else {
            EditorSelectionAction.NoneSelected
        }
    }

    fun publishExportState() {
        val viewData = getEditorViewData()
        val viewItemData = viewItemFactory.mapViewItem(
            viewData, editingStateMapFlow.value.editingModeMap
        )

        editorActionState.value = if (viewItemData != null) {
            EditorSelectionAction.OpacitySelected(viewItemData)
        } else {
            EditorSelectionAction.NoneSelected
        }
    }

    fun publishPreviewState() {
        val viewData = getEditorViewData()
        val viewItemData = viewItemFactory.mapViewItem(
            viewData,
            editingStateMapFlow.value.editingModeMap
        )

        editorActionState.value =
            if (viewItemData != null) EditorSelectionAction.NudgeSelected(viewItemData) else EditorSelectionAction.NoneSelected
    }

    fun reorderItems(positionItemIdList: List<Int>) {
        val viewData = getEditorViewData()
        val itemList = viewData.editorViewItemDataList

        // Order the items as they appear in positionItemIdList
        if (itemList.size > 1) {
            // Items whose id is missing from positionItemIdList get index -1 and sort first, and
            // the stable sort keeps their order. Example: ids [3,1,2] with positions [2,3] become
            // [1,2,3].
            itemList.sortWith(compareBy<EditorViewItemData> { positionItemIdList.indexOf(it.id) })
        }

        viewData.editorViewItemDataList = viewData.editorViewItemDataList

        val itemIdList = viewData.editorViewItemDataList.map { it.id }

        // Observers receive the new id order together with the whole document.
        editingStateLiveData.value = EditorViewChange.ItemPositionChanged(viewData,itemIdList)
    }

    fun replaceItem(itemData: EditorViewItemData) {
        // History is notified first, while the list still holds the old item.
        editorHistory.forwardEvent(getEditorViewData(), itemData)

        val viewData = getEditorViewData()
        val mutableList = viewData.editorViewItemDataList
        val itemIndex = mutableList.indexOfFirst { it.id == itemData.id }

        // An item with this id must exist; otherwise itemIndex is -1 and this assignment throws
        // IndexOutOfBoundsException.
        mutableList[itemIndex] = itemData

        editingStateLiveData.value = EditorViewChange.ItemChanged(viewData,itemData)
    }

    /**
     * Performs the same replacement and notification as replaceItem but does not report to
     * editorHistory.
     */
    fun replaceItemInEditorData(data: EditorViewItemData) {
        val viewData = getEditorViewData()
        val mutableList = viewData.editorViewItemDataList
        val itemIndex = mutableList.indexOfFirst { it.id == data.id }

        mutableList[itemIndex] = data

        editingStateLiveData.value = EditorViewChange.ItemChanged(viewData,data)
    }

    fun getEditorViewData(): EditorViewData {
        // Throws NullPointerException if no EditorViewChange has been posted yet.
        return editingStateLiveData.value!!.editorViewData
    }

    fun editSelectedItem() {
        val selectedItemToEdit = findEditingItem() ?: return
        val editingMode = editingStateMapFlow.value.getState(selectedItemToEdit.id)
        // Re-applies the item's current mode, so the resolver runs again and all other items are
        // reset. findEditingItem only returns an item whose id is a key in the map.
        setItemEditingMode(selectedItemToEdit.id, editingMode!!)
    }

    fun setItemEditingMode(itemId: Int, itemDrawerEditingMode: CropState) {
        var resolvedMode = itemDrawerEditingMode
        val viewData = getEditorViewData()
        val item = viewData.editorViewItemDataList.firstOrNull { it.id == itemId } ?: return

        // The first resolver that supports the item may replace the requested mode. A null result,
        // or no matching resolver, keeps the mode as requested.
        val resolver = editingModeStore.modeResolverList.firstOrNull { it.supports(item) }
        resolver?.resolveEditingMode(item, resolvedMode)?.let { resolvedMode = it }

        // Only one item is edited at a time: reset all others before setting this one
        val currentState = editingStateMapFlow.value
        // Works on a copy and publishes a new state object, so the state that observers already
        // hold is not changed under them.
        val updatedDrawerEditingModeMap = ConcurrentHashMap<Int, CropState>(currentState.editingModeMap)
        Collections.list(updatedDrawerEditingModeMap.keys()).forEach { key ->
            updatedDrawerEditingModeMap[key] = CropState.EditingModeNone
        }
        // Adds itemId if it was not yet a key. Example: {1: Cropping, 2: None} with item 2 set to
        // Mask(0) becomes {1: None, 2: Mask(0)}.
        updatedDrawerEditingModeMap[itemId] = resolvedMode
        editingStateMapFlow.value = ItemEditingState(updatedDrawerEditingModeMap)
    }

    /**
     * Resets every item, so afterwards findEditingItem returns null and the publish methods
     * publish NoneSelected.
     */
    fun clearEditingModes() {
        val currentState = editingStateMapFlow.value
        val updatedMap = ConcurrentHashMap<Int, CropState>(currentState.editingModeMap)

        Collections.list(updatedMap.keys()).forEach { key ->
            updatedMap[key] = CropState.EditingModeNone
        }

        editingStateMapFlow.value = ItemEditingState(updatedMap)
    }

    // Ends mask editing: the item being edited goes back to CroppingState.
    fun closeOverlayMasks() {
        val item = findEditingItem() ?: return
        setItemEditingMode(item.id, CropState.CroppingState)
    }

    // Steps mask editing to the item's previous mask; at the first mask nothing changes.
    fun moveOverlayMaskBackward() {
        val item = findEditingItem() ?: return
        // Returns unless the current mode is a Mask. Mask(2) steps to Mask(1), while Mask(0) stays
        // as it is. The change goes through setItemEditingMode, so a resolver may still adjust it.
        val mode = editingStateMapFlow.value.getState(item.id) as? CropState.ItemRefresh.Mask ?: return
        if (mode.index > 0) setItemEditingMode(item.id, CropState.ItemRefresh.Mask(mode.index - 1))
    }

    /**
     * Does not report to editorHistory. The !! requires data.id to already have an entry in the
     * mode map.
     */
    fun updateAndEditItem(data: EditorViewItemData) {
        replaceItemInEditorData(data)

        val editingMode = editingStateMapFlow.value.getState(data.id)
        setItemEditingMode(data.id, editingMode!!)
    }

    // The item whose editing mode is not EditingModeNone, if any
    fun findEditingItem(): EditorViewItemData? {
        val viewData = getEditorViewData()
        // setItemEditingMode leaves at most one entry that is not None. If several exist, map
        // iteration order decides which one is used. The item must also still be in the list, or
        // null is returned.
        val editingEntry = editingStateMapFlow.value.editingModeMap
            .filterValues { it !is CropState.EditingModeNone }
            .entries
            .firstOrNull()
        return viewData.editorViewItemDataList.firstOrNull { editingEntry != null && it.id == editingEntry.key }
    }

    @JvmField var isInitialized = false

    fun onImageReplaceResult(uri: Uri) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The image is
        // decoded before the editing item is looked up, so if editing ended in the meantime the
        // bitmap is dropped and nothing changes.
        viewModelScope.launch {
            val imageUri = imageRepository.resolvePath(uri)
            val request = BitmapLoaderRequest(imageUri)
            val bitmapResult = imageLoader.decodeBitmapFile(request)
            val bitmap = bitmapResult.extractBitmap()
            val editingItem = findEditingItem() ?: return@launch

            val editingModeType =
                editingStateMapFlow.value.getState(editingItem.id) ?: return@launch

            val updatedItem = itemFactory.updateItemData(editingItem, editingModeType, imageUri, bitmap, true)
            // Runs after replaceItem, so the action published for the editing mode holds
            // updatedItem, not the stale item.
            replaceItem(updatedItem)
            // Re-applying the same mode lets the resolver run against the updated item and resets
            // every other item to EditingModeNone.
            setItemEditingMode(updatedItem.id, editingModeType)
        }
    }
}
