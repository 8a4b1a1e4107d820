/*
 * Hook that the base fragment calls once, on first attach, to inject the editor fragment.
 */
package editor.callbacks;

public interface EditorInjector {
    void injectEditorFragment();
}
