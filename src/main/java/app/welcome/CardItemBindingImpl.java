/*
 * Shows a WeldaLioItemViewState in a card by setting weldaLioRes on the image at the
 * height-to-width ratio of the INSTA_STORY project size. pendingFlags is guarded by the object's
 * lock and records work from invalidateAll (0x2) and setItem (0x1). executeBindings takes and
 * clears the flags, then calls setImageWithRatio when either bit was set.
 */
package app.welcome;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_model.SocialMediaProjectSize;
import com.bramerel.editor.evtenex.R;

import app.weldalio.WeldaLioItemViewState;
import bindingutils.ImageBindingAdapters;

public final class CardItemBindingImpl extends CardItemBinding {

    /**
     * Holds -1, marking everything as pending, until the constructor's invalidateAll runs.
     */
    public long pendingFlags = -1L;

    public CardItemBindingImpl(DataBindingComponent component ,View rootView) {
        // No id map is passed; the two slots are read as the card and the image.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
    }

    private CardItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (CardView) bindings[0], (AppCompatImageView) bindings[1]);
        card.setTag(null);
        image.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2L;
        }
    requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long flags;
        WeldaLioItemViewState viewState;
        // Take the pending flags and clear them.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        float mustLoad = 0.0F;
        int intFlag = 0;
        viewState = item;
        long _l = flags & 0x3;

        if(_l != 0 && viewState != null) {
            SocialMediaProjectSize localInstaStory = SocialMediaProjectSize.INSTA_STORY;
            // The ratio comes from the INSTA_STORY size, not from the item.
            mustLoad = localInstaStory.getHeight() / localInstaStory.getWidth();
            intFlag = viewState.weldaLioRes;
        }
        if(_l != 0) {
            // With a null item, resource 0 and ratio 0 are passed, along with a null last
            // argument.
            ImageBindingAdapters.setImageWithRatio(image, intFlag, mustLoad, null);
        }
    }

    @Override
    public final void setItem(WeldaLioItemViewState item) {
        this.item = item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 = 0x3, which the
            // 0x3 mask still accepts.
            pendingFlags |= 0x1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
