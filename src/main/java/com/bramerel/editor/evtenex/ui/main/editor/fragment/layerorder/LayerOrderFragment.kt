/*
 * Lists the editor's layers so the user can reorder them and use each row's remove and toggle-lock
 * hooks. Each editing-state update from the EditorViewModel shared across the editor navigation
 * graph becomes a LayerOrderAction on this screen's own view model. Observing that action refills
 * the adapter and seeds viewState. The touch callback and the adapter's drag, remove and
 * toggle-lock hooks each receive this fragment, and viewState is handed to a FragmentObserver.
 */
package com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import app.databinding2.ToolbarListBinding as FragmentLayerOrderBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import fragments.EditorUiEvent
import editor.hilt.HiltFragmentBase
import layers.LayerOrderAction
import layers.LayerOrderAdapter
import editor.hilt.LayerOrderDragListener
import editor.hilt.LayerOrderDragStarter
import editor.hilt.LayerOrderRemoveItemAction
import editor.hilt.LayerOrderToggleLockAction
import editor.hilt.LayerOrderTouchCallback
import editor.hilt.LayerItem
import editor.hilt.LayerOrderViewState
import app.dataimage.ui.FragmentObserver
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider

class LayerOrderFragment : HiltFragmentBase(), EditorUiEvent, StatusBarThemeProvider {
    val layerAdapter = LayerOrderAdapter()
    /**
     * Scoped to the editor navigation graph, so this is the same instance the other destinations
     * in that graph get, while layerOrderViewModel lives only as long as this fragment.
     */
    val editorViewModel: EditorViewModel by navGraphViewModels(R.id.navigation_editor)
    val layerOrderViewModel: LayerOrderFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLayerOrderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the root inflated in onCreateView; the !! throws if that view carries no
        // data-binding layout.
        val binding = DataBindingUtil.bind<FragmentLayerOrderBinding>(view)!!
        // Keeps the app bar clear of the status bar.
        Insetter.builder()
            .padding(windowInsetTypesOf(statusBars = true), Side.ALL)
            .applyToView(binding.appBarLayout)

        // The same ItemTouchHelper also goes to the adapter's drag starter, so drags begun from a
        // row and those the helper detects run through one LayerOrderTouchCallback.
        val itemTouchHelper = ItemTouchHelper(LayerOrderTouchCallback(LayerOrderDragListener(this)))
        layerAdapter.dragUtil = LayerOrderDragStarter(itemTouchHelper, this)
        layerAdapter.removeAction = LayerOrderRemoveItemAction(this)
        layerAdapter.toggleLockAction = LayerOrderToggleLockAction(this)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.adapter = layerAdapter
        // Tapping this image pops the layer-order screen off the back stack and returns to the
        // previous destination.
        binding.imageView.setOnClickListener { findNavController().popBackStack() }

        // Rows are top item first, the background last.
        // Each editing-state change builds a new list of cloned layers and replaces the current
        // action.
        editorViewModel.editingStateLive.observe(viewLifecycleOwner) { state ->
            layerOrderViewModel.mutableAction.value =
                LayerOrderAction(list = state.editorViewData.editorViewItemDataList.reversed().map { LayerItem(it) })
        }
        // Copying into a new ArrayList lets drags reorder viewState's rows without changing the
        // list object the adapter was just given.
        layerOrderViewModel.action.observe(viewLifecycleOwner) { action ->
            layerAdapter.submitList(action.list)
            // The rows a drag moves start from the editor's current order.
            layerOrderViewModel.viewState.value = LayerOrderViewState.Layers(ArrayList(action.list))
        }
        // Drags move the rows; when one ends, the new order goes to the editor.
        layerOrderViewModel.viewState.observe(viewLifecycleOwner, FragmentObserver(this, 4))
    }

    override fun getStatusBarTheme() = StatusBarTheme(isLight = false)

    // Nothing to handle on this screen.
    override fun onEditorEvent() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
