/*
 * Declares the single injection entry point that HiltBaseFragment calls on its component.
 */
package app.background.ui2;

public abstract interface Injectable {

    public abstract void injectBackgroundMediaFragment();
}
