/*
 * Turns a project item into a template by starting the view model's initialization in onCreate
 * with the item id from the navigation arguments, so loading begins before the view exists.
 * onCreateView inflates the layout. onViewCreated binds it, pads the button by the window insets,
 * sends view model state to a FragmentObserver and wires the button to a SwitchingClickListener.
 */
package com.bramerel.editor.feature_template_creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.background.colors.FragmentObserver
import app.database.BindingHolder
import app.hilt.fragments.SwitchingClickListener
import app.template.convert.HiltTemplateCreatorFragment
import app.template.convert.InitializeCoroutine
import app.template.convert.TemplateCreatorFragmentArgs
import app.evtenex.databinding.ActionSheetBinding as FragmentTemplateCreatorBinding
import fragments.EditorUiEvent
import insets.InsetsHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import utils.LongComparisons

class TemplateCreatorFragment :
    HiltTemplateCreatorFragment(), EditorUiEvent {

    @Inject lateinit var settings: BindingHolder

    private val editorNavArgs: TemplateCreatorFragmentArgs by navArgs()
    val viewModel: TemplateCreatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val projectItemEntityId = editorNavArgs.projectItemEntityId
        // Launched in the view model's scope, so the work is tied to the view model's lifetime
        // rather than the fragment's, and it runs again each time onCreate runs.
        model.viewModelScope.launch(block = InitializeCoroutine(model, projectItemEntityId, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTemplateCreatorBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Binds the root inflated in onCreateView; the not-null assertion throws if that view
        // carries no data binding.
        val binding = DataBindingUtil.bind<FragmentTemplateCreatorBinding>(view)!!
        val insetsBuilder = InsetsHelper.Builder()
        val insetTypes = LongComparisons.insetTypes(true, false, 253)
        // 15 applies the insets to all four sides
        insetsBuilder.sides.add(insetTypes, 15)
        insetsBuilder.applyTo(binding.button)

        // Tying the observer to viewLifecycleOwner stops state updates once the view is destroyed,
        // so the observer never writes to a binding for a view that is gone.
        viewModel.state.observe(viewLifecycleOwner, FragmentObserver(binding, this, 2))
        binding.button.setOnClickListener(SwitchingClickListener(this, 18))
    }

    override fun onDismissed() {

    }

}
