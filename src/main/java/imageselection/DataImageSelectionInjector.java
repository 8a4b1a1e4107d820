/*
 * Single no-argument hook that the image-selection base fragment calls once to inject.
 */
package imageselection;

public interface DataImageSelectionInjector {
    void inject();
}
