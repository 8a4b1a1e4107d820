package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the image media list layout, exposing its RecyclerView. It declares no variables.
 */
public abstract class ImageMediaListBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public ImageMediaListBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerViewImageMedia) {
        super(_bindingComponent, _root, 0);
        this.recyclerViewImageMedia = recyclerViewImageMedia;
    }
    public final RecyclerView recyclerViewImageMedia;
}
