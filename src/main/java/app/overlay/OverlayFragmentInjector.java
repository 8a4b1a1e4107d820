package app.overlay;

/**
 * The fragment component is cast to this to inject the overlay selection screen.
 */
public interface OverlayFragmentInjector {
    void injectOverlaySelectionFragment();
}
