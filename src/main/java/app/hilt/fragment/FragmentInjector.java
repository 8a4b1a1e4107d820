/*
 * Injector with a single no-argument entry point, called by HiltFragment on its first attach.
 */
package app.hilt.fragment;

public interface FragmentInjector {
    void injectMediaImageListFragment();
}
