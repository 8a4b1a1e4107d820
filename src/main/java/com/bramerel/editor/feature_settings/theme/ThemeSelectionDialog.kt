/*
 * Shows a dialog with dark, light and system theme choices and hands the chosen AppTheme back to
 * the previous screen as a navigation result. onCreateView inflates the data-bound layout, and
 * onViewCreated binds that same root again to attach click listeners and to render the view
 * model's state. Each option posts its AppTheme under the key "KEY_APP_THEME_SELECTION_RESULT" and
 * then dismisses the dialog, so all three choices share one result key.
 */
package com.bramerel.editor.feature_settings.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bramerel.editor.evtenex.R
import ui.settings.ThemeDialogBaseBinding
import themeselection.BaseDialogFragment
import app.lifecycle.setNavigationResult
import theme.AppTheme

class ThemeSelectionDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * viewModels() scopes the view model to this dialog, so the loaded state survives a
     * configuration change instead of being reloaded.
     */
    private val viewModel: ThemeSelectionDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<ThemeDialogBaseBinding>(
            layoutInflater,
            R.layout.dialog_theme_selection,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding the existing root gives back the binding made in onCreateView, so no binding
        // field has to be kept between the two callbacks.
        val binding = ThemeDialogBaseBinding.bind(view)
        // The result is set before dismiss(), so the screen underneath already has the value when
        // the dialog closes.
        binding.darkThemeText.setOnClickListener {
            setNavigationResult("KEY_APP_THEME_SELECTION_RESULT", AppTheme.DARK)
            dismiss()
        }
        binding.lightThemeText.setOnClickListener {
            setNavigationResult("KEY_APP_THEME_SELECTION_RESULT", AppTheme.LIGHT)
            dismiss()
        }
        binding.systemThemeText.setOnClickListener {
            setNavigationResult("KEY_APP_THEME_SELECTION_RESULT", AppTheme.SYSTEM_THEME)
            dismiss()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // executePendingBindings applies the new state at once rather than on the next frame.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.viewState = state
            binding.executePendingBindings()
        }
    }
}
