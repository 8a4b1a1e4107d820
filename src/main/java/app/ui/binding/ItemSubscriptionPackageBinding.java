/*
 * Binds one paywall package row on top of SubscriptionItemBinding's views. setSubscription stores
 * the item and marks bit 1 dirty. invalidateAll marks bit 2, and executeBindings redraws the row
 * when either bit is set. The title is the formatted price, a slash and a short period word taken
 * from the product's subscription period. The subtitle comes from the item. A saving text shows
 * only when the percentage off is above zero, and the check icon and background show only for the
 * selected package.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramerel.editor.evtenex.R;

import org.joda.time.Period;

import subscription.SubscriptionPackageItemViewState;
import util.PeriodsKt;

/**
 * Binds one package row of the paywall: price per period, the trial or billing subtitle, the
 * saving against the monthly price, and the check mark and highlight of the selected package.
 */
public final class ItemSubscriptionPackageBinding extends SubscriptionItemBinding {
    /**
     * Bit 1 means the subscription changed and bit 2 means a full invalidate; the 3L mask in
     * executeBindings covers both.
     */
    public long mDirtyFlags = -1;

    public ItemSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root) {
        // With null for the id map, mapBindings fills all seven slots from view tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemSubscriptionPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed to the super constructor decides which view each inherited field
        // holds; slot 0 is the container.
        super(bindingComponent, root, (View) bindings[6], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (View) bindings[5]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.iconImage.setTag(null);
        this.background.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubscription(SubscriptionPackageItemViewState subscription) {
        this.subscription = subscription;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that it changed, and requestRebind then
        // schedules executeBindings to redraw the row.
        notifyChange();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setSubscription that arrives
            // during this pass marks the binding dirty again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionPackageItemViewState item = this.subscription;
        String title = null;
        String subtitle = null;
        String saving = null;
        int savingVisibility = View.GONE;
        int selectedVisibility = View.INVISIBLE;
        // With a null item the defaults are kept: empty texts, the saving hidden and the selection
        // INVISIBLE, so a reused row shows nothing of its previous package.
        if ((dirtyFlags & 3L) != 0 && item != null) {
            Context context = getRoot().getContext();
            Period period = Period.parse(item.purchasablePackage.getProduct().getSubscriptionPeriod());
            // A period with years gets the year short form, otherwise one with months gets the
            // month form; any other period leaves nothing after the slash, for example a title of
            // the price followed by "/".
            String periodText = PeriodsKt.hasYears(period) ? context.getString(R.string.subscription_year_short_form)
                    : PeriodsKt.hasMonths(period) ? context.getString(R.string.subscription_month_short_form) : "";
            title = item.getFormattedPrice() + "/" + periodText;
            subtitle = item.getSubtitle(context);
            // For example, a percentage off of 0 leaves saving null and priceText GONE.
            if (item.getPercentageOff() > 0) {
                saving = context.getString(R.string.subscription_package_percentage_off, item.getPercentageOff());
                savingVisibility = View.VISIBLE;
            }
            // INVISIBLE rather than GONE keeps the space of the check mark and the highlight, so
            // selecting a row does not shift its layout.
            selectedVisibility = item.isSelected() ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // priceText shows the saving text, not the price; the price is part of titleText.
            TextViewBindingAdapter.setText(this.priceText, saving);
            this.priceText.setVisibility(savingVisibility);
            this.iconImage.setVisibility(selectedVisibility);
            this.background.setVisibility(selectedVisibility);
        }
    }
}
