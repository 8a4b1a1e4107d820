package app.editor.result;

import com.bramerel.editor.feature_settings.theme.ThemeSelectionDialog;

/**
 * BaseDialogFragment (themeselection) casts its component to this and passes itself in.
 */
public interface ResultFragmentInjector {
    void inject(ThemeSelectionDialog fragment);
}
