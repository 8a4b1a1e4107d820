/*
 * Binds the icon-and-text cell layout: it maps the root, icon and name views, tags the root with
 * this binding and tracks pending work in one flag word.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import app.mediaselection.ui.MediaItemViewState;

public final class IconTextItemBinding extends IconTextItemBaseBinding {
	
	/**
	 * Sends the icon and name view ids to slots 1 and 2 of the mapped array; slot 0 is the tagged
	 * root.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	
	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll.
	 */
	public long dirtyFlags = -1L;
	
	static {
		viewIdIndex.put(R.id.imageViewIcon, 1);
		viewIdIndex.put(R.id.textViewName, 2);
	}
	
	public IconTextItemBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndex));
	}
	
	private IconTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
		super(bindingComponent, view);
		AppCompatImageView icon = (AppCompatImageView) mapBindings[1];
		AppCompatTextView nameText = (AppCompatTextView) mapBindings[2];
		((SquareLayout) mapBindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// No view is written here; a rebind only clears the flags.
			this.dirtyFlags = 0L;
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L)
				return true;
			return false;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final void setItem(MediaItemViewState.CameraItem cameraItem) {
		// Only stores the item: no dirty bit is set and no rebind is requested.
		this.item = cameraItem;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every variable id, so the item can only be set through setItem.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
