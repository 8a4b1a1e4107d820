/*
 * Holds typed references to the filter groups panel's views for the binding subclass, which passes
 * them in from its bindings array. Four getters expose some of the views under the panel's view-id
 * names. The fields are public and final, set once in the constructor.
 */
package filterbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public abstract class FilterGroupsBindingBase extends ViewDataBinding {
	/**
	 * Filled from bindings[2], the slot registered for R.id.imageViewCancel.
	 */
	public final ConstraintLayout actionsLayout;
	public final RelativeLayout filterProgressLayout;
	public final RecyclerView filterList;
	public final CircularProgressIndicator loadingIndicator;
	/**
	 * Filled from bindings[3], the slot registered for R.id.imageViewApply, not from the layout
	 * root at slot 0.
	 */
	public final ConstraintLayout rootLayout;
	public final AppCompatSeekBar seekBar;
	public final View dividerView;
	public final TabLayout tabLayout;
	
	public FilterGroupsBindingBase(Object component, View view,
									  ConstraintLayout rootLayout, ConstraintLayout actionsLayout,
									  RelativeLayout filterProgressLayout,
									  CircularProgressIndicator loadingIndicator,
									  RecyclerView filterList, AppCompatSeekBar seekBar,
									  TabLayout tabLayout, View dividerView) {
		// The 0 declares that there are no observable local fields to track.
		super(component, view, 0);
		this.rootLayout = rootLayout;
		this.actionsLayout = actionsLayout;
		this.filterProgressLayout = filterProgressLayout;
		this.loadingIndicator = loadingIndicator;
		this.filterList = filterList;
		this.seekBar = seekBar;
		this.tabLayout = tabLayout;
		this.dividerView = dividerView;
	}

	// The views by the names the filter panel uses
	public RecyclerView getRecyclerViewFilters() {
		return filterList;
	}

	public RelativeLayout getLayoutFilterProgress() {
		return filterProgressLayout;
	}

	public CircularProgressIndicator getProgressBarLoading() {
		return loadingIndicator;
	}

	public TabLayout getTabLayoutFilterGroups() {
		return tabLayout;
	}
}
