/*
 * Base data binding for an icon-and-text cell that shows a gallery item, which the generated
 * subclass stores through setItem.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mediaselection.ui.MediaItemViewState;

public abstract class IconTextListItemBaseBinding extends ViewDataBinding {
	
	public MediaItemViewState.GalleryItem item;
	
	public IconTextListItemBaseBinding(Object obj, View view) {
		super(obj, view, 0);
	}
	
	public abstract void setItem(MediaItemViewState.GalleryItem galleryItem);
}
