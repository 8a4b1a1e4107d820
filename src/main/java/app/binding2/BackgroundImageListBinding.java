/*
 * Gives typed access to a layout that holds one RecyclerView, and creates or attaches that
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_background_image, and each bind overload resolves an already inflated view
 * against the same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the RecyclerView and passes
 * it to the constructor, which keeps it in a final field.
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

public abstract class BackgroundImageListBinding extends ViewDataBinding {
    /**
     * No observable fields are tracked, which is why the constructor passes the same 0 to
     * ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public BackgroundImageListBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerViewBackgroundImage) {
        super(_bindingComponent, _root, 0);
        this.recyclerViewBackgroundImage = recyclerViewBackgroundImage;
    }
    public final RecyclerView recyclerViewBackgroundImage;

    @NonNull
    public static BackgroundImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackgroundImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params and the caller adds the view itself.
        return ViewDataBinding.<BackgroundImageListBinding>inflateInternal(inflater, R.layout.fragment_background_image, root, attachToRoot, component);
    }

    @NonNull
    public static BackgroundImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackgroundImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the layout root's own layout params are not
        // applied at inflation.
        return ViewDataBinding.<BackgroundImageListBinding>inflateInternal(inflater, R.layout.fragment_background_image, null, false, component);
    }

    public static BackgroundImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackgroundImageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.fragment_background_image, because the base bind result
        // is cast to this type.
        return (BackgroundImageListBinding)bind(component, view, R.layout.fragment_background_image);
    }
}
