package ui;

import com.bramerel.editor.feature_welcome.WelcomeFragment;

/**
 * The fragment component is cast to this to inject the fragments on ui.BaseFragment and the main
 * screen's own fragments.
 */
public interface UiFragmentInjector {
    void injectWelcomeFragment(WelcomeFragment fragment);

    void injectMainFragment();

    void injectProjectSelectionFragment();

    void injectEditorProjectLoaderFragment();

    void injectThemeSelectionDialog();

    void injectTemplateSelectionFragment();

    void injectTemplatePackListFragment();

    void injectBackgroundSelectionFragment();

    void injectBackgroundColorsFragment();

    void injectDataImageSelectionFragment();

    void injectTextEditFragment();

    void injectSaveAndExitDialog();

    void injectZalreRenFragment();
}
