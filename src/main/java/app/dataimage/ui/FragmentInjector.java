/*
 * Declares the injection call that InjectableFragment makes on its generated component.
 */
package app.dataimage.ui;

public interface FragmentInjector {
    public void injectDataImageFragment();
}
