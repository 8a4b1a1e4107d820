/*
 * Injection entry point that fills an EditorShareOptionsDialog's dependencies.
 */
package app.share;

import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;

public interface ShareDialogInjector {
    void inject(EditorShareOptionsDialog editorShareOptionsDialog);
}
