package ui;

/**
 * The fragment component is cast to this to inject the main screen's own fragments and dialogs.
 */
public interface UiFragmentInjector {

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

    void injectOverlayPackListFragment();
}
