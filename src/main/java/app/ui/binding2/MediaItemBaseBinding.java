/*
 * Base data binding for a media grid cell. It holds the media item on show and the selection
 * overlay view, which the subclass styles from the item's selection state.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.mediaselection.ui.MediaItemViewState;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
	
	public MediaItemViewState.MediaItem mediaData;
	public final AppCompatImageView selectionOverlay;
	
	public MediaItemBaseBinding(Object obj, View view,
		AppCompatImageView appCompatImageView) {
		super(obj, view, 0);
		this.selectionOverlay = appCompatImageView;
	}
	
	public abstract void setMediaData(MediaItemViewState.MediaItem mediaItem);
}
