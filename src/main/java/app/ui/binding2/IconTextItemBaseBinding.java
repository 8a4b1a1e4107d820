/*
 * Base data binding for an icon-and-text cell showing a camera item, which the generated subclass
 * stores through setItem.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mediaselection.ui.MediaItemViewState;

public abstract class IconTextItemBaseBinding extends ViewDataBinding {
	
	public MediaItemViewState.CameraItem item;
	
	public IconTextItemBaseBinding(Object obj, View view) {
		super(obj, view, 0);
	}
	
	public abstract void setItem(MediaItemViewState.CameraItem cameraItem);
}
