/*
 * Shows the details of one template pack and the list of templates in it. onCreate starts loading
 * the pack named by the navigation argument in the pack view model's scope. onViewCreated binds
 * the layout, applies window insets and wires up clicks. It also observes the pack's detail
 * LiveData and refills the adapter from it. Template clicks go to TemplateSelectionHandler, and
 * the events from the activity-scoped selection view model are handled by ChangeObserver.
 */
package com.bramerel.editor.feature_templates.packdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramerel.editor.feature_templates.TemplateSelectionViewModel
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import kotlinx.coroutines.launch
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import template.binding.TemplatePackBinding as FragmentTemplatePackDetailBinding
import app.templatedetail.TemplateAdapter
import templatedetail.TemplateDetailBaseFragment
import templatedetail.TemplatePackDetailFragmentArgs
import app.templatedetail.loadTemplatePack
import app.background.colors.ChangeObserver
import app.templatedetail.TemplateSelectionHandler

class TemplatePackDetailFragment : TemplateDetailBaseFragment(), StatusBarThemeProvider {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same instance and
     * its events.
     */
    val templateSelectionViewModel by activityViewModels<TemplateSelectionViewModel>()
    private val packDetailViewModel by viewModels<TemplatePackDetailFragmentViewModel>()
    /**
     * Created once per fragment instance and kept across view recreation; only its item list is
     * replaced when a new detail arrives.
     */
    @JvmField val adapter: TemplateAdapter = TemplateAdapter()
    private val templatePackDetailFragmentArgs: TemplatePackDetailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = packDetailViewModel
        val templatePackId = templatePackDetailFragmentArgs.templatePackId
        // Loads the requested pack and publishes its detail state
        viewModel.viewModelScope.launch { viewModel.loadTemplatePack(templatePackId) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentTemplatePackDetailBinding.inflate(layoutInflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view that onCreateView returned, so no binding is kept in a field past the
        // view's lifetime.
        val binding = FragmentTemplatePackDetailBinding.bind(view)

        // Root layout is padded for the status bar, the list for the navigation bar
        Insetter.builder()
            .padding(windowInsetTypesOf(statusBars = true))
            .applyToView(binding.container)
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true))
            .applyToView(binding.templateList)

        with(binding) {
            templateList.adapter = adapter
            adapter.onItemClick = TemplateSelectionHandler(this@TemplatePackDetailFragment)
            titleText.setOnClickListener { findNavController().navigateUp() }
            backButton.setOnClickListener { findNavController().navigateUp() }
        }

        // A recreated view receives the last detail again and shows it.
        packDetailViewModel.detail.observe(viewLifecycleOwner) { detail ->
            binding.setPackItem(detail)
            // Clearing first replaces the whole list: a new detail with 3 items after one with 5
            // leaves 3, not the 3 plus 2 stale ones.
            adapter.templateItemViewStateList.clear()
            adapter.templateItemViewStateList.addAll(detail.templateItems)
            // There is no diffing, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }

        // Tied to viewLifecycleOwner, so this observer is removed when the view is destroyed and
        // is not added twice after recreation.
        templateSelectionViewModel.events.observe(viewLifecycleOwner, ChangeObserver(this, 6))
    }

    override fun getStatusBarTheme(): StatusBarTheme = StatusBarTheme(isLight = false)
}
