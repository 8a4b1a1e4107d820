/*
 * A bottom sheet that offers to cancel, save, download, share to Instagram or share to more apps
 * for the current editor content. As in the exit sheet, both view models are taken from the
 * navigation_editor back stack entry, so the share state lives beyond this sheet. onViewCreated
 * connects each option to a shared listener class, with an integer tag. It also observes four
 * LiveData streams from the share view model, each of them only while the view exists. Only cancel
 * is handled inline: it pops the back stack.
 */
package com.bramerel.editor.evtenex.ui.main.share

import adjust.ui.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.fragment.app.createViewModelLazy
import app.background.ui.ClickDispatcher
import app.background.ui.UiStateObserver
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.background.ui2.ClickDispatcher as BindingHolder
import app.databinding2.SaveOptionsBinding
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ViewModelFactories
import imageselection.BindingObserver as SelectionBindingObserver
import app.editor.listeners.EditorClickListener
import template.packlist.EditorObserver
import editor.selection.EditorSelectionAction
import shareoptions.ShareOptionsListener
import app.share.BaseShareOptionsSheet
import app.ui.BindingObserver

@AndroidEntryPoint
class EditorShareOptionsDialog : BaseShareOptionsSheet() {

    /**
     * The lookup is lazy and resolved on first access. It throws if navigation_editor is not on
     * the back stack at that point.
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
     * Because it is scoped to the same entry as editorViewModel, share state survives the sheet
     * closing and reopening while the editor stays on the back stack.
     */
    val shareViewModel: EditorShareOptionsDialogViewModel by run {
        val backStackEntry = lazy { m_2.g(this).getBackStackEntry(R.id.navigation_editor) }
        createViewModelLazy(
            EditorShareOptionsDialogViewModel::class,
            { backStackEntry.value.viewModelStore },
            factoryProducer = { backStackEntry.value.let { ViewModelFactories.createInternal(requireActivity(), it, it.arguments, it.defaultViewModelProviderFactory) } }
        )
    }

    @JvmField
    var shareOptionsListener: ShareOptionsListener? = null

    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var shareIntentProvider: app.database.BindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet is inflated with the fragment's layoutInflater and is not attached to
        // container.
        return SaveOptionsBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SaveOptionsBinding.bind(view)

        with(binding) {
            // Popping the back stack removes this sheet, and nothing else happens on cancel.
            cancelLayout.setOnClickListener { m_2.g(this@EditorShareOptionsDialog).popBackStack() }
            saveLayout.setOnClickListener(BindingHolder(this@EditorShareOptionsDialog, 26))
            downloadLayout.setOnClickListener(EditorClickListener(this@EditorShareOptionsDialog, 3))
            instagramLayout.setOnClickListener(ClickDispatcher(this@EditorShareOptionsDialog, 24))
            moreAppsLayout.setOnClickListener(ActionClickListener(this@EditorShareOptionsDialog, 17))

            // All four streams are observed with viewLifecycleOwner, so their observers are
            // removed when the view is destroyed.
            shareViewModel.shareOptions.observe(viewLifecycleOwner, EditorObserver(binding, this@EditorShareOptionsDialog, 2))

            shareViewModel.formats.observe(viewLifecycleOwner, SelectionBindingObserver(binding, this@EditorShareOptionsDialog, 3))

            shareViewModel.sizes.observe(viewLifecycleOwner, UiStateObserver(binding, this@EditorShareOptionsDialog, 6))

            shareViewModel.qualities.observe(viewLifecycleOwner, BindingObserver(binding, this@EditorShareOptionsDialog, 2))
        }
    }

    companion object {
        /** Read by the shared listeners and observers before they act; their values are unused. */
        const val DEFAULT_STATE = 0
        /**
         * A second zero constant kept next to DEFAULT_STATE in the companion.
         */
        const val DEFAULT_INDEX = 0
    }
}
