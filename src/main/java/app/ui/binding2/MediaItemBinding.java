/*
 * Binds one media grid cell to a MediaItem: it loads the thumbnail from the image URI, styles the
 * selection overlay and shows the item's 1-based place in the selection. setMediaData sets bit 0
 * and invalidateAll sets bit 1, each requesting a rebind. executeBindings takes and clears the
 * flags under the lock, then writes the views only if one of those bits was set.
 */
package app.ui.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import app.mediaselection.ui.MediaItemViewState;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import bindingutils.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MediaItemBinding extends MediaItemBaseBinding {
	
	public long dirtyFlags = -1L;
	
	public final AppCompatImageView thumbnail;
	public final AppCompatTextView indexText;
	
	public MediaItemBinding(DataBindingComponent bindingComponent, View view) {
		// No id index is given, so every slot comes from the layout's binding tags: 0 root, 1
		// thumbnail, 2 overlay, 3 index text.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
	}
	
	private MediaItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
		super(bindingComponent, view, (AppCompatImageView) mapBindings[2]);
		this.selectionOverlay.setTag(null);
		((SquareLayout) mapBindings[0]).setTag(null);
		this.thumbnail = (AppCompatImageView) mapBindings[1];
		this.thumbnail.setTag(null);
		this.indexText = (AppCompatTextView) mapBindings[3];
		this.indexText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		String thumbnailUri;
		int overlayVisibility;
		String itemIndex;
		Drawable selectionBackground = null;
		int selectionIconVisibility = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		MediaItemViewState.MediaItem currentMediaItem = this.mediaData;
		// Only bits 0 and 1 are checked; the starting value of -1 passes because every bit is set.
		long dirtyFlagsSet = dirtyFlags & 3L;
		if (dirtyFlagsSet != 0L) {
			if (currentMediaItem != null) {
				thumbnailUri = currentMediaItem.mediaData.getImageUri().toString();
				Intrinsics.checkNotNullExpressionValue(thumbnailUri, "mediaData.imageUri.toString()");
				// The overlay stays visible unless the item is unselected and the selection is full.
				int overlayVisibility2 = 0;
				// For example, with a limit of 3 and 3 URIs chosen, an unselected cell gets 8
				// (GONE) while a selected cell keeps 0 (VISIBLE).
				if (currentMediaItem.isSelected || currentMediaItem.totalSelectionCount != currentMediaItem
					.selectedUris.size()) {
					overlayVisibility2 = 0;
				} else {
					overlayVisibility2 = 8;
				}
				boolean isSelected = currentMediaItem.isSelected;
				if (!isSelected) {
					if (isSelected) {
						throw new NoWhenBranchMatchedException();
					}
					selectionIconVisibility = 8;
				}
				Context context = getRoot().getContext();
				Intrinsics.checkNotNullParameter(context, "context");
				boolean isSelected2 = currentMediaItem.isSelected;
				if (isSelected2) {
					selectionBackground = ContextCompat.getDrawable(context, R.drawable.bg_media_selection_item_selected);
				} else if (isSelected2) {
					throw new NoWhenBranchMatchedException();
				} else {
					selectionBackground = ContextCompat.getDrawable(context, R.drawable.bg_media_selection_item_unselected);
				}
				// indexOf gives a 0-based slot, so the second of three chosen URIs shows "2". An
				// absent URI gives -1 and shows "0", but that text is hidden.
				String valueOf = String.valueOf(currentMediaItem.selectedUris.indexOf(currentMediaItem.mediaData
					.getImageUri().toString()) + 1);
				// The values cross over here: the selection-state value, GONE when unselected,
				// goes to the index text, and the count-based value goes to the overlay.
				overlayVisibility = selectionIconVisibility;
				itemIndex = valueOf;
				selectionIconVisibility = overlayVisibility2;
			} else {
				// With no item, the views are still written, with a null image, text and
				// background and both views VISIBLE.
				thumbnailUri = null;
				overlayVisibility = 0;
				selectionIconVisibility = 0;
				itemIndex = null;
			}
		} else {
			itemIndex = null;
			thumbnailUri = null;
			overlayVisibility = 0;
		}
		// If no checked bit was set, nothing is applied.
		if (dirtyFlagsSet != 0L) {
			this.selectionOverlay.setBackground(selectionBackground);
			this.selectionOverlay.setVisibility(selectionIconVisibility);
			ImageBindingAdapters.setImageUri(this.thumbnail, thumbnailUri);
			TextViewBindingAdapter.setText(this.indexText, itemIndex);
			this.indexText.setVisibility(overlayVisibility);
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
	public final void setMediaData(MediaItemViewState.MediaItem mediaItem) {
		this.mediaData = mediaItem;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyChange();
		// The rebind later runs executeBindings, which reads mediaData again at that point.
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
