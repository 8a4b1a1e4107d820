/*
 * Gives typed access to a layout with one RecyclerView, inflated from
 * R.layout.fragment_background_media_image. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind with the same
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass finds the RecyclerView and hands it to the constructor, which keeps it in a final
 * field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ImageMediaListBinding extends ViewDataBinding {
    /**
     * No observable fields are tracked; this equals the 0 handed to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public ImageMediaListBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerViewImageMedia) {
        super(_bindingComponent, _root, 0);
        this.recyclerViewImageMedia = recyclerViewImageMedia;
    }
    public final RecyclerView recyclerViewImageMedia;

    @NonNull
    public static ImageMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only provides layout
        // params.
        return ViewDataBinding.<ImageMediaListBinding>inflateInternal(inflater, R.layout.fragment_background_media_image, root, attachToRoot, component);
    }

    @NonNull
    public static ImageMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout root's layout params are not applied at inflation.
        return ViewDataBinding.<ImageMediaListBinding>inflateInternal(inflater, R.layout.fragment_background_media_image, null, false, component);
    }

    public static ImageMediaListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageMediaListBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant only for a view that was inflated from this layout, since the result is cast to
        // this type.
        return (ImageMediaListBinding)bind(component, view, R.layout.fragment_background_media_image);
    }
}
