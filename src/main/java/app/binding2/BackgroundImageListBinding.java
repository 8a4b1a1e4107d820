package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the background image list layout. It exposes only the RecyclerView and binds no
 * variables.
 */
public abstract class BackgroundImageListBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public BackgroundImageListBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerViewBackgroundImage) {
        super(_bindingComponent, _root, 0);
        this.recyclerViewBackgroundImage = recyclerViewBackgroundImage;
    }
    public final RecyclerView recyclerViewBackgroundImage;
}
