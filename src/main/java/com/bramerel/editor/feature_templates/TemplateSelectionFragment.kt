/*
 * Shows the template selection screen. onCreateView inflates the layout, and onViewCreated binds
 * it, pads the container by the window insets, wires the title text to a click listener and
 * observes the view model's state and events. The view model is scoped to the host activity, so
 * its state outlives this fragment's view.
 */
package com.bramerel.editor.feature_templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.hilt.fragments.ResultObserver
import app.hilt.fragments.SwitchingClickListener
import template.binding.TemplatePagerBinding as FragmentTemplateSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import imageselection.BindingObserver
import insets.InsetsHelper
import templates2.BaseTemplateFragment
import utils.LongComparisons

@AndroidEntryPoint
class TemplateSelectionFragment : fragments.ResettableFragment,
    BaseTemplateFragment() {

    /**
     * Obtained with activityViewModels, so fragments of the same activity share this instance
     * instead of each getting its own.
     */
    val viewModel: TemplateSelectionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTemplateSelectionBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The not-null assertion throws if the inflated root has no data binding.
        val binding = DataBindingUtil.bind<FragmentTemplateSelectionBinding>(view)!!
        val insetsBuilder = InsetsHelper.Builder()
        val insetTypes = LongComparisons.insetTypes(false, true, 251)
        // 15 applies the insets to all four sides
        insetsBuilder.sides.add(insetTypes, 15)
        insetsBuilder.applyTo(binding.container)
        binding.titleText.setOnClickListener(SwitchingClickListener(this, 19))
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // attach again when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, BindingObserver(binding, this, 2))
        viewModel.events.observe(viewLifecycleOwner, ResultObserver(this, 7))
    }
}
