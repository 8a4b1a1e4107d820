package com.bramerel.editor.feature_shapes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bramerel.editor.evtenex.R
import fragments.FragmentCallback
import insets.InsetsHelper
import app.shapes.BaseShapeFragment
import app.shapes.ShapeListAdapter
import app.shapes.ShapeListFragmentCallback
import app.shapes2.ShapesBinding
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import windowinsets.InsetTypes

class ShapeListFragment : BaseShapeFragment(), FragmentCallback, StatusBarThemeProvider {

    private val viewModel: ShapeListViewModel by viewModels()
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
        val binding = ShapesBinding.bind(view)
        // apply the window insets as padding to the app bar
        val insetsBuilder = InsetsHelper.InsetsBuilder()
        val insetTypes = InsetTypes.typeMask(false, true, 251)
        insetsBuilder.padding.add(insetTypes, 15)
        insetsBuilder.applyToView(binding.appBarLayout)

        binding.cancelImage.setOnClickListener {
            dismiss()
        }
        binding.shapesList.adapter = shapeAdapter
        // The adapter is a fragment field and outlives the view, so it keeps its data across view
        // recreation; the callback holds this fragment.
        shapeAdapter.onItemClick = ShapeListFragmentCallback(this)

        // Each emission replaces the adapter's whole list.
        viewModel.shapes.observe(viewLifecycleOwner) { state ->
            shapeAdapter.data = state.shapes
        }

        // LiveData replays its last value to new observers, so a recreated view that sees a showed
        // event dismisses again; a false flag keeps the list open.
        viewModel.selection.observe(viewLifecycleOwner) { state ->
            if (state.showed) {
                dismiss()
            }
        }
    }

    /**
     * This screen registers no silent action handlers.
     */
    override fun braviRelHandlers() {}

    override fun getStatusBarTheme() = StatusBarTheme(false)
}
