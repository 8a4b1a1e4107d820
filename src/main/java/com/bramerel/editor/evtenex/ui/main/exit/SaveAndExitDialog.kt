/*
 * A bottom sheet offering exit or save-and-exit from the editor. Both of its view models are taken
 * from the navigation_editor back stack entry, so they are shared with other screens scoped to
 * that entry and outlive this sheet. onViewCreated wires the three clickable views to shared
 * listener classes, each given this dialog and an integer. It also observes exitState for as long
 * as the view lives.
 */
package com.bramerel.editor.evtenex.ui.main.exit

import adjust.ui.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.fragment.app.createViewModelLazy
import app.background.ui.ClickDispatcher
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import app.databinding2.TopBarBinding
import app.exit.dialog.InjectableBottomSheet
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ViewModelFactories
import app.editor.listeners.EditorClickListener
import app.ui.BindingObserver

class SaveAndExitDialog : InjectableBottomSheet() {

    /**
     * Because the entry lookup is lazy, it waits until first access, which must come after the
     * fragment is attached. If navigation_editor is not on the back stack at that point,
     * getBackStackEntry throws.
     */
    val editorViewModel: EditorViewModel by run {
        val backStackEntry = lazy { m_2.g(this).getBackStackEntry(R.id.navigation_editor) }
        createViewModelLazy(
            EditorViewModel::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer = { backStackEntry.value.let { ViewModelFactories.createInternal(requireActivity(), it, it.arguments, it.defaultViewModelProviderFactory) } }
        )
    }

    /**
     * This uses the same store as editorViewModel, so any fragment that asks that entry for this
     * class gets the same instance.
     */
    val exitViewModel: SaveAndExitDialogViewModel by run {
        val backStackEntry = lazy { m_2.g(this).getBackStackEntry(R.id.navigation_editor) }
        createViewModelLazy(
            SaveAndExitDialogViewModel::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer = { backStackEntry.value.let { ViewModelFactories.createInternal(requireActivity(), it, it.arguments, it.defaultViewModelProviderFactory) } }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with the fragment's own layoutInflater, not the inflater passed in,
        // and is not attached to container.
        return TopBarBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds again to the view returned by onCreateView instead of keeping a binding field, so
        // no binding outlives the view.
        val binding = TopBarBinding.bind(view)

        with(binding) {
            exitButton.setOnClickListener(EditorClickListener(this@SaveAndExitDialog, 2))
            saveAndExitButton.setOnClickListener(ClickDispatcher(this@SaveAndExitDialog, 23))
            dividerLayout.setOnClickListener(ActionClickListener(this@SaveAndExitDialog, 16))
            // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed, even
            // if the sheet itself stays alive.
            exitViewModel.exitState.observe(viewLifecycleOwner, BindingObserver(binding, this@SaveAndExitDialog, 1))
        }
    }

    companion object {
        /** Read by the shared click listeners before they act; its value is unused. */
        const val DEFAULT_STATE = 0
    }
}
