/*
 * Maps a WelcomeUiState onto the welcome screen's start button and progress indicator. A Loading
 * page kind shows the indicator, disables the button and blanks its text. Any other kind puts the
 * start text from resources on an enabled button. pendingFlags is guarded by the object's lock;
 * invalidateAll (0x2) and setState (0x1) set it, and executeBindings clears it before updating the
 * views.
 */
package app.welcome;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bramerel.editor.feature_welcome.cover.WeldaLioView;
import com.bramerel.editor.evtenex.R;

import ui.WelcomePageKind;
import ui.WelcomeUiState;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WelcomeBindingImpl extends WelcomeBinding {

    /**
     * Kept here rather than in WelcomeBinding and filled from slot 2.
     */
    public final CircularProgressIndicator progressIndicator;

    public static final SparseIntArray WELCOME_IDS = new SparseIntArray();

    public long pendingFlags = -1L;


    static {
        // Ids to slots 3 to 6; slots 0 to 2 hold the container, the start button and the progress
        // indicator.
        WELCOME_IDS.put(R.id.weldaLioView, 3);
        WELCOME_IDS.put(R.id.layoutBottom, 4);
        WELCOME_IDS.put(R.id.textViewTitle, 5);
        WELCOME_IDS.put(R.id.textViewSubtitle, 6);
    }

    public WelcomeBindingImpl(DataBindingComponent component ,View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, null, WELCOME_IDS));
    }

    private WelcomeBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1], (WeldaLioView) bindings[3]);
        AppCompatTextView subtitleView = (AppCompatTextView) bindings[6];
        AppCompatTextView titleView = (AppCompatTextView) bindings[5];
        progressIndicator = (CircularProgressIndicator) bindings[2];
        progressIndicator.setTag(null);
        container.setTag(null);
        startButton.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Queues the first bind so the views are set even before setState; with no state set, the
        // defaults apply.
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
        WelcomeUiState viewState;
        // Take the pending flags and clear them.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        viewState = state;
        int intFlag = 0;
        String stringValue = null;
        boolean mustLoad = false;
        // For example, after setState alone flags = 0x1, so 0x1 & 0x3 = 1 and the views update.
        long _l = flags & 0x3;

        if(_l != 0 && viewState != null) {
            // Strings are resolved from the root view's context.
            Context localContext = getRoot().getContext();
            Intrinsics.checkNotNullParameter(localContext, "context");
            if(viewState.pageKind instanceof WelcomePageKind.Loading) {
                stringValue = "";
            } else {
                stringValue = localContext.getString(R.string.welcome_page_start_button);
                Intrinsics.checkNotNullExpressionValue(stringValue, "{\n            context.ge\u2026e_start_button)\n        }");
            }
            mustLoad = !Intrinsics.areEqual(viewState.pageKind, WelcomePageKind.Loading.INSTANCE);
            // The indicator gets View.VISIBLE while loading; otherwise 8 is passed to
            // setVisibility.
            intFlag = viewState.pageKind instanceof WelcomePageKind.Loading ? View.VISIBLE : 8;
        }
        // With a null state the defaults go out: visibility 0, the button disabled, and null text.
        if(_l != 0) {
            progressIndicator.setVisibility(intFlag);
            startButton.setEnabled(mustLoad);
            TextViewBindingAdapter.setText(startButton, stringValue);
        }
    }

    @Override
    public final void setState(WelcomeUiState state) {
        this.state = state;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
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
