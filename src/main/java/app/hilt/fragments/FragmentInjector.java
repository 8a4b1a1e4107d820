/*
 * The component-side call BaseHiltFragment casts to and makes to inject members.
 */
package app.hilt.fragments;

public interface FragmentInjector {
    void injectBackgroundImageListFragment();
}
