/*
 * Data binding for the filter groups panel. The constructor maps the inflated view tree into an
 * array indexed by slot, passes the typed views to FilterGroupsBindingBase and schedules a first
 * bind. The only binding work is setting the seek bar's thumb drawable, which runs when
 * invalidateAll has set the dirty bit; the layout declares no bindable variables.
 */
package filterbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.BindingAdapters;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;

public final class FilterGroupsBinding extends FilterGroupsBindingBase {
	/**
	 * Maps view ids to their slot in the bindings array; slots 0 and 1, the root and the seek bar,
	 * are not listed here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long pendingFlags = -1L;
	
	static {
		sViewsWithIds.put(R.id.imageViewCancel, 2);
		sViewsWithIds.put(R.id.imageViewApply, 3);
		sViewsWithIds.put(R.id.viewDivider, 4);
		sViewsWithIds.put(R.id.tabLayoutFilterGroups, 5);
		sViewsWithIds.put(R.id.recyclerViewFilters, 6);
		sViewsWithIds.put(R.id.layoutFilterProgress, 7);
		sViewsWithIds.put(R.id.progressBarLoading, 8);
	}
	
	public FilterGroupsBinding(DataBindingComponent component, View view) {
		// 9 is the size of the bindings array, one slot for each index 0 to 8 used below.
		this(component, view, mapBindings(component, view, 9, null, sViewsWithIds));
	}
	
	private FilterGroupsBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view,
			  (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2],
			  (RelativeLayout) bindings[7], (CircularProgressIndicator) bindings[8],
			  (RecyclerView) bindings[6], (AppCompatSeekBar) bindings[1],
			  (TabLayout) bindings[5], (View) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		seekBar.setTag(null);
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
		// Bit 1 is set only by invalidateAll, so the thumb drawable is applied on the first bind
		// and after any full invalidation, not on every rebind.
		if ((dirtyFlags & 1L) != 0L) {
			BindingAdapters.setSeekBarThumb(seekBar, R.drawable.ic_thumb_drawable);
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
			pendingFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// This layout declares no variables, so every variable id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
