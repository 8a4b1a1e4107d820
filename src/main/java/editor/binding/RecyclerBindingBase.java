/*
 * Holds the RecyclerView of the fragment_overlay_pack_list layout and provides static factories
 * for it. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout, and each
 * bind overload ends in ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package editor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, passing root and attachToRoot on as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_overlay_pack_list, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached and attachToRoot is forced to false.
        return ViewDataBinding.<RecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_overlay_pack_list, null, false, component);
    }

    public static RecyclerBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against fragment_overlay_pack_list and casts the result
        // to this base type.
        return (RecyclerBindingBase)bind(component, view, R.layout.fragment_overlay_pack_list);
    }
}
