/*
 * Shows the preset project sizes in a list with a preview of the selected one, and hands the
 * confirmed size to the host through an activity-scoped shared view model. The fragment-scoped
 * view model supplies the list as LiveData, and each emission refreshes the binding, the adapter
 * and the preview together. Confirming removes this screen from the back stack, then posts a
 * SizeSelected event with the selected width and height.
 */
package com.bramerel.editor.evtenex.ui.main.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding2.ProjectSizeBinding
import fragments.EditorUiEvent
import insets.InsetsHelper
import app.ui.base.HiltFragment
import app.ui.base.ProjectSizeAdapter
import app.ui.base.ProjectSizeEvent
import androidx.navigation.fragment.findNavController
import projectsize.ProjectSizeClickListener
import app.ui.base.ProjectSizeSharedViewModel
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import utils.LongComparisons

class CreateProjectSizeFragment: HiltFragment(), EditorUiEvent, StatusBarThemeProvider {

    val viewModel by viewModels<CreateProjectSizeFragmentViewModel>()
    /**
     * Scoped to the activity, so the event set on confirm can still be read after this fragment
     * leaves the back stack.
     */
    val sharedViewModel by activityViewModels<ProjectSizeSharedViewModel>()
    override fun onEditorEvent() {
    }

    val sizeAdapter = ProjectSizeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ProjectSizeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Binds to the root already inflated in onCreateView instead of keeping a binding field
        // across view lifecycles.
        val binding = ProjectSizeBinding.bind(view)

        // Window inset padding for the app bar and for the root view
        val appBarInsets = InsetsHelper.InsetsBuilder()
        appBarInsets.padding.set(LongComparisons.insetTypes(false, true, 251), 15)
        appBarInsets.applyTo(binding.appBar)

        val rootInsets = InsetsHelper.InsetsBuilder()
        rootInsets.padding.set(LongComparisons.insetTypes(true, false, 253), 15)
        rootInsets.applyTo(binding.root)

        binding.sizeList.adapter = sizeAdapter

        sizeAdapter.listener = ProjectSizeClickListener(this)
        binding.closeButton.setOnClickListener(app.background.ui.ClickDispatcher(this, 10))
        // The first item with selected set is used; the list built by the view model starts with
        // only the default size selected.
        binding.confirmButton.setOnClickListener {
            // Nothing happens until a size is selected. The chosen size goes to the host, which
            // opens the editor with a blank project of that size.
            val selected = viewModel.items.value?.items?.firstOrNull { it.selected }
            if (selected != null) {
                findNavController().popBackStack()
                sharedViewModel.projectSizeEvent.value =
                    ProjectSizeEvent.SizeSelected(selected.projectSize.width, selected.projectSize.height)
            }
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed while the view
        // model and its list stay alive.
        viewModel.items.observe(viewLifecycleOwner, Observer {
            binding.setItem(it)
            sizeAdapter.submitList(it.items)
            // The preview shows the selected size's canvas.
            it.items.firstOrNull { item -> item.selected }?.let { item -> binding.previewView.setItemViewData(item.projectSize) }
        })
    }

    // Dark status bar icons.
    override fun getStatusBarTheme(): StatusBarTheme = StatusBarTheme(isLight = true)

    companion object {

        private const val INITIAL_INDEX = 0
    }
}
