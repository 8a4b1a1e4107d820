/*
 * Holds the filter tile views shared with the binding subclass, together with the current
 * FilterItemViewState. Subclasses implement setItem to store the state and schedule a rebind.
 */
package filterbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.filter.FilterItemViewState;

public abstract class FilterItemBindingBase extends ViewDataBinding {
	public final AppCompatImageView cancelIcon;
	public final AppCompatImageView checkIcon;
	public final CircularProgressIndicator loadingIndicator;
	public final AppCompatImageView previewIcon;
	/**
	 * Written by setItem and read once per executeBindings call; it may be null, and the subclass
	 * then binds default values.
	 */
	public FilterItemViewState item;
	
	public FilterItemBindingBase(Object component, View view,
									AppCompatImageView checkIcon, AppCompatImageView cancelIcon,
									AppCompatImageView previewIcon,
									CircularProgressIndicator loadingIndicator) {
		super(component, view, 0);
		this.checkIcon = checkIcon;
		this.cancelIcon = cancelIcon;
		this.previewIcon = previewIcon;
		this.loadingIndicator = loadingIndicator;
	}
	
	public abstract void setItem(FilterItemViewState item);
}
