/*
 * Binds the background-removal controller bar: mapBindings fills six slots, with the root
 * ConstraintLayout at 0 and the five views at the slots sViewsWithIds gives them. The state
 * arrives only through setViewState, which marks the binding dirty and asks for a rebind.
 * executeBindings then reads the current state and sets the progress visibility, plus the
 * visibility and text of the count of removals left. setVariable accepts no variable id, so the
 * state cannot be set through the generic variable path.
 */
package app.segmentation;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import result.Result;

/**
 * Binding of view_segmentation_controller: close, apply and remove-background buttons, the
 * progress shown while a removal runs, and the free removals left for a user without a
 * subscription.
 */
public final class ViewSegmentationControllerBinding extends ViewDataBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.applyButton, 2);
        sViewsWithIds.put(R.id.removeButton, 3);
        sViewsWithIds.put(R.id.progressBarLoading, 4);
        sViewsWithIds.put(R.id.textViewRemainingUsage, 5);
    }

    public final View closeButton;
    public final View applyButton;
    public final View removeButton;
    public final View progress;
    public final TextView remainingUsage;

    public SegmentationControllerViewState viewState;
    /**
     * Starts at -1 so the binding is pending from creation; setViewState ORs in bit 1,
     * invalidateAll writes 2, and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public ViewSegmentationControllerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ViewSegmentationControllerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Each index must match the slot sViewsWithIds gave that id; slot 0 is the root.
        this.closeButton = (View) bindings[1];
        this.applyButton = (View) bindings[2];
        this.removeButton = (View) bindings[3];
        this.progress = (View) bindings[4];
        this.remainingUsage = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewState(SegmentationControllerViewState viewState) {
        // The field is written before the flag, so the rebind that requestRebind schedules reads
        // the new state.
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before viewState is read, so a setViewState that arrives during
            // this pass sets the flag again and requests a further rebind.
            dirtyFlags = 0L;
        }
        SegmentationControllerViewState state = viewState;
        // With no state set, the views keep their current visibility and text.
        if (state == null) {
            return;
        }
        // The spinner shows while a removal runs; the count shows only without a subscription.
        progress.setVisibility(state.getSegmentationExecutorResult() instanceof Result.Loading ? View.VISIBLE : View.GONE);
        // For example, a subscribed user gets the count hidden; otherwise the count shows the
        // state's remaining usage formatted by the string resource.
        remainingUsage.setVisibility(state.isUserSubscribed() ? View.GONE : View.VISIBLE);
        remainingUsage.setText(remainingUsage.getResources().getString(
                R.string.segmentation_remaining_usage, state.getRemainingUsage()));
    }
}
