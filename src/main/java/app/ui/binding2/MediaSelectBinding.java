/*
 * Binds the media selection screen title to a MediaSelectionState. It counts how many more items
 * may be chosen and shows either a prompt with that count or a prompt to confirm. The buttons,
 * list and root come from the layout and sit in the base class. Only the title text is written
 * during binding. setViewModel sets bit 0 and requests a rebind, and executeBindings takes and
 * clears the flags.
 */
package app.ui.binding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.editor.evtenex.R;

import app.mediaselection.ui.MediaSelectionState;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSelectBinding extends MediaSelectBaseBinding {
	
	/**
	 * Slots 0 and 1, the root and title, come from binding tags; these ids fill slots 2 to 5.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	
	public final AppCompatTextView titleText;
	
	// Bit 0: view model changed, bit 1: full rebind requested.
	public long dirtyFlags = -1L;
	
	static {
		viewIdIndex.put(R.id.appBarLayout, 2);
		viewIdIndex.put(R.id.imageViewCancel, 3);
		viewIdIndex.put(R.id.imageViewApply, 4);
		viewIdIndex.put(R.id.recyclerViewMediaList, 5);
	}
	
	public MediaSelectBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view,
			ViewDataBinding.mapBindings(bindingComponent, view, 6,
				null, viewIdIndex));
	}
	
	private MediaSelectBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
		// Slot 4 goes in as the apply button and slot 3 as the cancel button, matching the base
		// constructor's order.
		super(bindingComponent, view, (AppCompatImageView) mapBindings[4],
			(AppCompatImageView) mapBindings[3],
			(RecyclerView) mapBindings[5], (LinearLayout) mapBindings[0]);
		AppBarLayout appBarLayout = (AppBarLayout) mapBindings[2];
		this.titleText = (AppCompatTextView) mapBindings[1];
		this.titleText.setTag(null);
		this.root.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		String stringFromResources = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		MediaSelectionState viewModelState = this.viewModel;
		long dirtyFlagsSet = dirtyFlags & 3L;
		if (dirtyFlagsSet != 0L) {
			if (viewModelState != null) {
				Context context = getRoot().getContext();
				Intrinsics.checkNotNullParameter(context, "context");
				// Example: a limit of 5 with 2 URIs chosen gives 3, so the title is the
				// select-photos string formatted with "3"; 5 of 5 gives 0 and the confirm string.
				int remainingSizeShowPhotoCount = viewModelState.getTotalSelectionCount() - viewModelState
					.getCurrentSelectedMediaUris().size();
				if (remainingSizeShowPhotoCount == 0) {
					stringFromResources = context.getString(R.string.media_selection_toolbar_title_click_ok);
					Intrinsics.checkNotNullExpressionValue(stringFromResources, "{\n            context.ge\u2026title_click_ok)\n        }");
				} else {
					stringFromResources = context.getString(R.string.media_selection_toolbar_title_select_photos, String.valueOf(remainingSizeShowPhotoCount));
					Intrinsics.checkNotNullExpressionValue(stringFromResources, "{\n            context.ge\u2026)\n            )\n        }");
				}
			}
		}
		if (dirtyFlagsSet != 0L) {
			// With a null view model the string stays null, so the title is cleared whenever a
			// checked bit was set.
			TextViewBindingAdapter.setText(this.titleText, stringFromResources);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final void setViewModel(MediaSelectionState mediaSelectionState) {
		this.viewModel = mediaSelectionState;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyChange();
		// The rebind later calls executeBindings, which reads viewModel again then.
		requestRebind();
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
