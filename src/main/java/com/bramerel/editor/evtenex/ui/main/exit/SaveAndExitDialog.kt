package com.bramerel.editor.evtenex.ui.main.exit

import adjust.ui.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.fragment.app.createViewModelLazy
import background.ClickDispatcher
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import app.databinding2.TopBarBinding
import app.exit.dialog.InjectableBottomSheet
import factory.ViewModelFactories
import listeners.EditorClickListener
import ui.BindingObserver

class SaveAndExitDialog : InjectableBottomSheet() {

    /**
     * Both view models come from the navigation_editor back stack entry, so this sheet shares
     * instances with the editor screen. The entry is looked up only on first access to each
     * property.
     */
    val editorViewModel: EditorViewModel by run {
        val backStackEntry = lazy { m_2.g(this).e(R.id.navigation_editor) }
        createViewModelLazy(
            EditorViewModel::class,
            { backStackEntry.value.z() },
            { ViewModelFactories.create(c0(), backStackEntry.value) }
        )
    }

    val exitViewModel: SaveAndExitDialogViewModel by run {
        val backStackEntry = lazy { m_2.g(this).e(R.id.navigation_editor) }
        createViewModelLazy(
            SaveAndExitDialogViewModel::class,
            { backStackEntry.value.z() },
            { ViewModelFactories.create(c0(), backStackEntry.value) }
        )
    }

    /**
     * t0() runs after super.onCreate, before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        t0()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the sheet attaches the returned root itself.
        return TopBarBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = com.huawei.hms.adapter.a_2.a(view, "view", view) as TopBarBinding

        with(binding) {
            exitButton.setOnClickListener(EditorClickListener(this@SaveAndExitDialog, 2))
            saveAndExitButton.setOnClickListener(ClickDispatcher(this@SaveAndExitDialog, 23))
            dividerLayout.setOnClickListener(ActionClickListener(this@SaveAndExitDialog, 16))
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume
            // on a new view without stacking observers.
            exitViewModel.exitState.observe(viewLifecycleOwner, BindingObserver(binding, this@SaveAndExitDialog, 1))
        }
    }
}
