/*
 * Data binding for one filter tile, turning a FilterItemViewState into visibilities, text, colours
 * and an image path for the tile's views. setItem stores the state and sets dirty bit 1, and
 * invalidateAll sets bit 2, which reapplies the selected-stroke drawable. executeBindings takes a
 * snapshot of the flags and clears them under the lock. When either bit is set it derives every
 * value from the item and pushes the values to the views.
 */
package filterbinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bramerel.editor.base_model.EditorViewFilterModel;
import com.bramerel.editor.evtenex.R;

import app.filter.FilterItemViewState;
import bindingutils.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FilterItemBinding extends FilterItemBindingBase {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with all bits set; the constructor's invalidateAll then replaces the value with 2
	 * alone.
	 */
	public long pendingFlags = -1L;
	public final View strokeView;
	public final AppCompatImageView previewImage;
	public final AppCompatTextView nameText;
	public final FrameLayout cardContent;
	
	static {
		sViewsWithIds.put(R.id.cardViewInnerContent, 9);
	}
	
	public FilterItemBinding(DataBindingComponent component, View view) {
		// 10 is the size of the bindings array, with slots 0 to 9; slot 9 is the inner card
		// content registered above.
		this(component, view, mapBindings(component, view, 10, null, sViewsWithIds));
	}
	
	private FilterItemBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view,
			  (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
			  (AppCompatImageView) bindings[5], (CircularProgressIndicator) bindings[7]);
		checkIcon.setTag(null);
		cancelIcon.setTag(null);
		previewIcon.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		strokeView = (View) bindings[1];
		strokeView.setTag(null);
		previewImage = (AppCompatImageView) bindings[3];
		previewImage.setTag(null);
		nameText = (AppCompatTextView) bindings[6];
		nameText.setTag(null);
		cardContent = (FrameLayout) bindings[8];
		cardContent.setTag(null);
		loadingIndicator.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = pendingFlags;
			pendingFlags = 0L;
		}
		FilterItemViewState item = this.item;
		String previewFilePath = null;
		int itemLoadingVisibility;
		String filterName;
		ColorDrawable nameBackground;
		int cardContentVisibility;
		int nameTextColor;
		int strokeVisibility;
		int cancelVisibility;
		int previewImageVisibility;
		// With a null item everything falls to the else branch: each visibility is 0, which is
		// View.VISIBLE, the text and the background are null, and the text colour is 0, fully
		// transparent.
		if ((dirtyFlags & 3L) != 0L && item != null) {
			boolean checkedChanged = item.isSelected;
			if (checkedChanged) {
				strokeVisibility = View.VISIBLE;
			} else {
				// unreachable fallback of an exhaustive check
				if (checkedChanged) {
					throw new NoWhenBranchMatchedException();
				}
				strokeVisibility = View.INVISIBLE;
			}
			// The cancel icon shows only for a selected filter that supports intensity and is not
			// loading. For example, a selected filter with intensity and progress GONE gives
			// VISIBLE, but the same filter with progress VISIBLE gives GONE.
			if (checkedChanged) {
				EditorViewFilterModel selectedModel = item.filterModel;
				if (selectedModel != null && selectedModel.isIntensitySupported() &&
					item.getProgressVisibility() == View.GONE) {
					cancelVisibility = View.VISIBLE;
				} else {
					cancelVisibility = View.GONE;
				}
			} else {
				cancelVisibility = View.GONE;
			}
			itemLoadingVisibility = item.getProgressVisibility();
			previewFilePath = item.previewFilePath;
			Context context = getRoot().getContext();
			EditorViewFilterModel filterModel = item.filterModel;
			// A null model or a null name falls back to the string resource filter_item_none.
			if (filterModel == null || (filterName = filterModel.getFilterName()) == null) {
				filterName = context.getString(R.string.filter_item_none);
			}
			// The card content shows only to non-pro users on a pro filter; for pro users it is
			// always GONE.
			if (!item.isUserPro) {
				EditorViewFilterModel proModel = item.filterModel;
				cardContentVisibility = proModel != null && proModel.isPro() ? View.VISIBLE : View.GONE;
			} else {
				cardContentVisibility = View.GONE;
			}
			// Color.parseColor throws if it cannot parse a hex code, so both colour codes on the
			// item must be valid colour strings.
			nameBackground = new ColorDrawable(Color.parseColor(item.filterGroupColorHexCode));
			// The preview image shows only when filterModel is null.
			previewImageVisibility = item.filterModel == null ? View.VISIBLE : View.GONE;
			nameTextColor = Color.parseColor(item.filterGroupTextColorHexCode);
		} else {
			nameBackground = null;
			filterName = null;
			strokeVisibility = 0;
			previewImageVisibility = 0;
			nameTextColor = 0;
			cancelVisibility = 0;
			cardContentVisibility = 0;
			itemLoadingVisibility = 0;
		}
		if ((dirtyFlags & 3L) != 0L) {
			// The item's preview file path is loaded into checkIcon.
			ImageBindingAdapters.setImageFilePath(checkIcon, previewFilePath);
			cancelIcon.setVisibility(cancelVisibility);
			// The preview icon takes the same visibility as the cancel icon.
			previewIcon.setVisibility(cancelVisibility);
			strokeView.setVisibility(strokeVisibility);
			previewImage.setVisibility(previewImageVisibility);
			nameText.setBackground(nameBackground);
			TextViewBindingAdapter.setText(nameText, filterName);
			nameText.setTextColor(nameTextColor);
			cardContent.setVisibility(cardContentVisibility);
			loadingIndicator.setVisibility(itemLoadingVisibility);
		}
		// Bit 2 comes only from invalidateAll, so the stroke drawable is set on the first bind,
		// not every time the item changes.
		if ((dirtyFlags & 2L) != 0L) {
			strokeView.setBackground(
				androidx.appcompat.content.res.AppCompatResources.getDrawable(strokeView.getContext(), R.drawable.selected_filter_stroke));
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0L;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			pendingFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final void setItem(FilterItemViewState item) {
		this.item = item;
		synchronized (this) {
			// OR keeps any pending bit 2, so an invalidateAll that has not yet run is not lost
			// when an item arrives before the first bind.
			pendingFlags = pendingFlags | 1L;
		}
		notifyChange();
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
