/*
 * Single callback that performs member injection into a fragment.
 */
package app.navigation;

public interface FragmentInjector
{
    public abstract void injectFragment();
}
