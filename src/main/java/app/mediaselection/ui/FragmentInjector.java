package app.mediaselection.ui;

/**
 * The fragment's Hilt component is cast to this type in BaseMediaSelectionFragment.
 */
public interface FragmentInjector {
  /**
   * Injects the dependencies
   */
  void injectMediaSelectionFragment();
}
