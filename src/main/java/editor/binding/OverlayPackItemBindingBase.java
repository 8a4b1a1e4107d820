/*
 * Declares what a pack item binding exposes: the OverlayPackView and name label views handed in by
 * the subclass constructor, and the packData variable. Subclasses implement setPackData to store
 * the state and schedule a rebind that copies the pack name into nameText.
 */
package editor.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.feature_overlay.category.OverlayPackView;
import overlaypacklist.OverlayPackListItemViewState;

public abstract class OverlayPackItemBindingBase extends ViewDataBinding {
    public final OverlayPackView overlayPackView;
    public final AppCompatTextView nameText;
    public OverlayPackListItemViewState packData;

    public OverlayPackItemBindingBase(Object bindingComponent, View root, OverlayPackView overlayPackView, AppCompatTextView nameText) {
        super(bindingComponent, root, 0);
        this.overlayPackView = overlayPackView;
        this.nameText = nameText;
    }

    public abstract void setPackData(final OverlayPackListItemViewState packData);
}
