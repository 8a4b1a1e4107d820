/*
 * Shows a picker list of shapes and returns the picked shape to the previous screen. The view
 * model supplies the list, which is copied into ShapeListAdapter, and item clicks go through a
 * callback built from this fragment. When the view model's selection emits, the shape model is
 * posted under "KEY_SHAPE_DATA_RESULT" and the fragment pops itself off the back stack. The close
 * icon pops without posting anything, so the caller gets no result in that case.
 */
package com.bramerel.editor.feature_shapes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.lifecycle.setNavigationResult
import com.bramerel.editor.evtenex.R
import fragments.EditorUiEvent
import insets.InsetsHelper
import app.shapes.BaseShapeFragment
import app.shapes.ShapeListAdapter
import app.shapes.ShapeListFragmentCallback
import app.shapes.ShapeSelectionResultData
import app.shapes2.ShapesBinding
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import utils.LongComparisons

class ShapeListFragment : BaseShapeFragment(), EditorUiEvent, StatusBarThemeProvider {

    val viewModel: ShapeListViewModel by viewModels()
    /**
     * The adapter belongs to the fragment instance, not the view, so onViewCreated re-attaches the
     * same adapter to each newly created list.
     */
    private val shapeAdapter = ShapeListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DataBindingUtil.inflate<ShapesBinding>(
        layoutInflater,
        R.layout.fragment_shape_list,
        container,
        false
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view is not the root of a data-bound layout; onCreateView
        // inflated exactly such a root, so the non-null assertion holds.
        val binding = DataBindingUtil.bind<ShapesBinding>(view)!!
        // apply the window insets as padding to the app bar
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        val insetTypes = LongComparisons.insetTypes(false, true, 251)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.appBarLayout)

        binding.cancelImage.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.shapesList.adapter = shapeAdapter
        shapeAdapter.onItemClick = ShapeListFragmentCallback(this)

        // The items are cleared before the new list is added, so a repeated emission replaces the
        // rows rather than duplicating them, and notifyDataSetChanged redraws every row.
        viewModel.shapes.observe(viewLifecycleOwner) { state ->
            shapeAdapter.items.clear()
            shapeAdapter.items.addAll(state.shapeViewStateList)
            shapeAdapter.notifyDataSetChanged()
        }

        // The picked shape goes back to the editor under its result key, then the list closes.
        viewModel.selection.observe(viewLifecycleOwner) { event ->
            setNavigationResult("KEY_SHAPE_DATA_RESULT", ShapeSelectionResultData(event.shapeListItemViewState.shapeModel))
            // The pop comes after the result is set, so the destination below is resumed with the
            // shape already available.
            findNavController().popBackStack()
        }
    }

    override fun onReset() {}

    /**
     * A new StatusBarTheme(false) is built on each call.
     */
    override fun getStatusBarTheme() = StatusBarTheme(false)
}
