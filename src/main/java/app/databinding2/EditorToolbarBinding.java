/*
 * Holds the toolbar's five image buttons, its main layout, a status bar gap view and the last
 * ItemEditToolbarViewState given to it. The concrete subclass reads the undo and redo flags from
 * that state to enable and fade those two buttons.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ItemEditToolbarViewState;

public abstract class EditorToolbarBinding extends ViewDataBinding {

    public final AppCompatImageView buttonBack;

    public final AppCompatImageView buttonLayers;

    public final AppCompatImageView buttonRedo;

    public final AppCompatImageView buttonShare;

    public final AppCompatImageView buttonUndo;

    public final ConstraintLayout layoutToolbarMain;

    public ItemEditToolbarViewState mEditorState;

    public final View viewStatusBarGap;

    public abstract void setEditorState(ItemEditToolbarViewState itemEditToolbarViewState);

    /**
     * The five image views are taken in the order back, layers, redo, share, undo. They share one
     * type, so a swapped argument still compiles and binds the wrong button.
     */
    public EditorToolbarBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, ConstraintLayout constraintLayout, View view2) {
        super(obj, view, 0);
        this.buttonBack = appCompatImageView;
        this.buttonLayers = appCompatImageView2;
        this.buttonRedo = appCompatImageView3;
        this.buttonShare = appCompatImageView4;
        this.buttonUndo = appCompatImageView5;
        this.layoutToolbarMain = constraintLayout;
        this.viewStatusBarGap = view2;
    }
}
