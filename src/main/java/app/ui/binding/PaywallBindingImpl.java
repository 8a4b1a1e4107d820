/*
 * Turns a SubscriptionFragmentViewState into visibilities and texts on the paywall views. setState
 * and invalidateAll set bits in dirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits under the lock. It derives the loading, error, restore and progress visibilities plus
 * two button titles from the state, and writes them only when bit 1 or 2 was set. The state is
 * read once into a local, so a change during a pass is picked up on the next one.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bramerel.editor.evtenex.R;
import java.util.Objects;
import org.joda.time.Period;
import result.Result;
import subscription.SubscriptionFragmentViewState;
import subscription.SubscriptionPackageItemViewState;
import subscription.SubscriptionResultEvent;
import util.PeriodsKt;

public final class PaywallBindingImpl extends PaywallBinding {
    /**
     * Maps layout view ids to array slots 7 to 25. Slots 0 to 6 have no entry here and are the
     * seven views whose tags the constructor resets.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final CircularProgressIndicator progressIndicator;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.imageViewCancel, 7);
        sparseIntArray.put(R.id.textViewTitle, 8);
        sparseIntArray.put(R.id.recyclerViewFeatureCovers, 9);
        sparseIntArray.put(R.id.imageViewFeatureOneBulletIcon, 10);
        sparseIntArray.put(R.id.textViewFeatureOneBulletTitle, 11);
        sparseIntArray.put(R.id.imageViewFeatureTwoBulletIcon, 12);
        sparseIntArray.put(R.id.textViewFeatureTwoBulletTitle, 13);
        sparseIntArray.put(R.id.imageViewFeatureThreeBulletIcon, 14);
        sparseIntArray.put(R.id.textViewFeatureThreeBulletTitle, 15);
        sparseIntArray.put(R.id.recyclerViewSubsPackages, 16);
        sparseIntArray.put(R.id.textViewNetworkConnectionError, 17);
        sparseIntArray.put(R.id.textViewRetryConnection, 18);
        sparseIntArray.put(R.id.layoutPurchaseButton, 19);
        sparseIntArray.put(R.id.textViewCancelAnyTime, 20);
        sparseIntArray.put(R.id.layoutBottomTexts, 21);
        sparseIntArray.put(R.id.dividerOne, 22);
        sparseIntArray.put(R.id.textViewTermsOfService, 23);
        sparseIntArray.put(R.id.dividerTwo, 24);
        sparseIntArray.put(R.id.textViewPrivacyPolicy, 25);
    }

    public PaywallBindingImpl(DataBindingComponent component, View view) {
        // Twenty-six slots: 0 to 6 for the tagged views, 7 to 25 from VIEW_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 26, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private PaywallBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // For example, slot 7 (imageViewCancel) becomes cancelButton, 9
        // (recyclerViewFeatureCovers) coversList, 16 (recyclerViewSubsPackages) packagesList and
        // 18 (textViewRetryConnection) retryButton; 22 and 24 are the two dividers.
        super(component, root, (View) bindings[22],
                (View) bindings[24],
                (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[19],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[16],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[23]);
        // Starts with every bit set; invalidateAll below narrows it to 2 and schedules the first
        // bind.
        this.dirtyFlags = -1L;
        this.featureLayout.setTag((Object) null);
        this.bulletLayout.setTag((Object) null);
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[6];
        this.progressIndicator = circularProgressIndicator;
        circularProgressIndicator.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.subscriptionSubtitle.setTag((Object) null);
        this.trialText.setTag((Object) null);
        this.restoreText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionFragmentViewState subscriptionFragmentViewState = this.state;
        String purchaseTitle = null;
        Object hasFreeTrial = null;
        int loadingVisibility = 0;
        // Bit 1 comes from setState and bit 2 from invalidateAll; any other bit is ignored.
        long j2 = j & 3L;
        int progressVisibility;
        int restoreVisibility;
        String trialTitle;
        int errorVisibility;
        int subtitleVisibility;
        if (j2 != 0L && subscriptionFragmentViewState != null) {
            // featureLayout is 0 (VISIBLE) while either the package list or the purchase event is
            // loading, and 8 (GONE) otherwise.
            loadingVisibility = !(subscriptionFragmentViewState.packageListResponse instanceof Result.Loading)
                    && !(subscriptionFragmentViewState.subscriptionResultEvent instanceof SubscriptionResultEvent.Loading) ? 8 : 0;
            Result<Boolean> restoreResult = subscriptionFragmentViewState.restoreResult;
            Result.Loading loading = Result.Loading.INSTANCE;
            // restoreResult is compared by equality with the Loading singleton, not by type.
            boolean restoring = Objects.equals(restoreResult, loading);
            progressVisibility = 4;
            // While restoring, the restore text goes to 4 (INVISIBLE, keeping its space) and the
            // progress indicator to 0; otherwise the two swap back.
            restoreVisibility = restoring ? 4 : 0;
            SubscriptionPackageItemViewState selectedPackageItemViewState = subscriptionFragmentViewState.selectedPackageItemViewState;
            if (selectedPackageItemViewState != null) {
                hasFreeTrial = selectedPackageItemViewState.hasFreeTrial();
            }
            // hasFreeTrial stays null when no package is selected, so the subtitle shows only when
            // the selected package has a trial; null or false give 8.
            subtitleVisibility = Objects.equals(hasFreeTrial, Boolean.TRUE) ? 0 : 8;
            if (Objects.equals(subscriptionFragmentViewState.restoreResult, loading)) {
                progressVisibility = 0;
            }
            Context context = getRoot().getContext();
            SubscriptionPackageItemViewState selectedPackageItemViewState2 = subscriptionFragmentViewState.selectedPackageItemViewState;
            if (selectedPackageItemViewState2 != null) {
                if (selectedPackageItemViewState2.hasFreeTrial()) {
                    String formattedPrice = selectedPackageItemViewState2.getFormattedPrice();
                    // The subscription period is parsed as an ISO-8601 period, and years are
                    // checked before months, so P1Y picks the year short form and P1M the month
                    // one.
                    Period period = Period.parse(selectedPackageItemViewState2.purchasablePackage.getProduct().getSubscriptionPeriod());
                    String periodText;
                    if (PeriodsKt.hasYears(period)) {
                        periodText = context.getString(R.string.subscription_year_short_form);
                    } else if (PeriodsKt.hasMonths(period)) {
                        periodText = context.getString(R.string.subscription_month_short_form);
                    } else {
                        // A period with neither years nor months, such as P1W, leaves an empty
                        // suffix. A price of $4.99 then becomes "$4.99/" inside the subtitle
                        // string.
                        periodText = "";
                    }
                    purchaseTitle = context.getString(R.string.subscription_purchase_button_subtitle, formattedPrice + "/" + periodText);
                } else {
                    purchaseTitle = context.getString(R.string.subscription_purchase_button_title);
                }
            } else {
                purchaseTitle = context.getString(R.string.subscription_purchase_button_title);
            }
            // bulletLayout is shown (0) only when the package list request ended in Result.Error.
            errorVisibility = subscriptionFragmentViewState.packageListResponse instanceof Result.Error ? 0 : 8;
            Context context2 = getRoot().getContext();
            SubscriptionPackageItemViewState selectedPackageItemViewState3 = subscriptionFragmentViewState.selectedPackageItemViewState;
            if (selectedPackageItemViewState3 != null) {
                if (selectedPackageItemViewState3.hasFreeTrial()) {
                    // The trial length is converted to whole days, so P7D and P1W both give "7".
                    trialTitle = context2.getString(R.string.subscription_purchase_button_with_free_trial_title,
                            String.valueOf(Period.parse(selectedPackageItemViewState3.purchasablePackage.getProduct().getFreeTrialPeriod()).toStandardDays().getDays()));
                } else {
                    // Without a trial, or with no selected package, both titles fall back to the
                    // plain purchase button title.
                    trialTitle = context2.getString(R.string.subscription_purchase_button_title);
                }
            } else {
                trialTitle = context2.getString(R.string.subscription_purchase_button_title);
            }
        } else {
            // With bits set but a null state, every view becomes 0 (VISIBLE) and both texts are
            // set to null.
            trialTitle = null;
            errorVisibility = 0;
            subtitleVisibility = 0;
            restoreVisibility = 0;
            progressVisibility = 0;
        }
        // Views are written only when bit 1 or 2 was set, so a pass without those bits changes
        // nothing.
        if (j2 != 0L) {
            this.featureLayout.setVisibility(loadingVisibility);
            this.bulletLayout.setVisibility(errorVisibility);
            this.progressIndicator.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.subscriptionSubtitle, purchaseTitle);
            this.subscriptionSubtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.trialText, trialTitle);
            this.restoreText.setVisibility(restoreVisibility);
        }
    }

    @Override
    public final void setState(SubscriptionFragmentViewState state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the state arrives only through setState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
