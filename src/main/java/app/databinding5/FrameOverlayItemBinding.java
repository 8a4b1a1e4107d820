/*
 * Abstract binding for one frame-overlay list cell; it holds the FrameOverlayItemViewState that
 * the implementation's setItem stores and binds to the views.
 */
package app.databinding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.hilt.FrameOverlayItemViewState;

public abstract class FrameOverlayItemBinding extends ViewDataBinding {
    public FrameOverlayItemViewState item;

    public FrameOverlayItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setItem(FrameOverlayItemViewState frameOverlayItemViewState);
}
