/*
 * Declares the one call HiltFrameFragment makes on its component to inject the fragment.
 */
package app.frame.select;

public interface FragmentInjector{
    void injectFrameSelectionFragment();
}
