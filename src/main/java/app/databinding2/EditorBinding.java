/*
 * Holds the editor screen's view handles and its visibility state. Concrete bindings for the
 * fragment_editor layout come either from inflating the layout or from binding a view that is
 * already inflated. The Impl subclass supplies the setter that copies the state onto the loading
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.di.ViewVisibilityState;

import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.main.MainBottomControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;

public abstract class EditorBinding extends ViewDataBinding {

    public final static int DEFAULT_INDEX = 0;

    public final EditorView editorView;
    public final ConstraintLayout loadingLayout;
    public final MainBottomControllerView mainBottomController;
    public final ItemEditToolbarView toolbar;

    /**
     * Last value given to setState, read on the next rebind.
     */
    public ViewVisibilityState state;

    public EditorBinding(Object bindingComponent, View root, EditorView editorView, ConstraintLayout loadingLayout, MainBottomControllerView mainBottomController, ItemEditToolbarView toolbar) {
        super(bindingComponent, root, 0);
        this.editorView = editorView;
        this.loadingLayout = loadingLayout;
        this.mainBottomController = mainBottomController;
        this.toolbar = toolbar;
    }

    public abstract void clearListeners();

    public abstract void setState(ViewVisibilityState value);

    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_editor through the default binding component; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<EditorBinding>inflateInternal(inflater, R.layout.fragment_editor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditorBinding bind(View view) {
        // Binds a view already inflated from fragment_editor, using the default component.
        return (EditorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_editor);
    }
}
