/*
 * Base data binding for the media selection screen. It holds the apply and cancel buttons, the
 * media list, the root layout and the MediaSelectionState. The generated subclass fills in these
 * views and writes the title from the state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mediaselection.ui.MediaSelectionState;

public abstract class MediaSelectBaseBinding extends ViewDataBinding {
	
	public static final int NONE = 0;
	
	public final AppCompatImageView applyButton;
	public final AppCompatImageView cancelButton;
	
	public final RecyclerView mediaList;
	
	/**
	 * Assigned by the subclass's setViewModel, which also marks the binding dirty.
	 */
	public MediaSelectionState viewModel;
	public final LinearLayout root;
	
	public MediaSelectBaseBinding(Object obj, View view,
		AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
		RecyclerView recyclerView, LinearLayout linearLayout) {
		super(obj, view, 0);
		this.applyButton = appCompatImageView;
		this.cancelButton = appCompatImageView2;
		this.mediaList = recyclerView;
		this.root = linearLayout;
	}
	
	public abstract void setViewModel(MediaSelectionState mediaSelectionState);
}
