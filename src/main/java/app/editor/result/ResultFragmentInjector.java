package app.editor.result;

/**
 * The fragment component is cast to this to inject the layer order screen.
 */
public interface ResultFragmentInjector {
    void injectLayerOrderFragment();
}
