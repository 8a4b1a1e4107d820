/*
 * Abstract binding for the fragment_frame_overlay_list layout, exposing its RecyclerView. Callers
 * get an instance through the static inflate and bind helpers. Each overload without a component
 * argument forwards to its twin with DataBindingUtil's default component. Those twins then use
 * ViewDataBinding to inflate or bind that layout and return the typed binding.
 */
package app.databinding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class RecyclerFrameOverlaysBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final RecyclerView recyclerView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RecyclerFrameOverlaysBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true; root may be
     * null.
     */
    @NonNull
    public static RecyclerFrameOverlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerFrameOverlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Uses the component passed in rather than the default.
        return ViewDataBinding.<RecyclerFrameOverlaysBinding>inflateInternal(inflater, R.layout.fragment_frame_overlay_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so no parent layout parameters are applied to the
     * root.
     */
    @NonNull
    public static RecyclerFrameOverlaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerFrameOverlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerFrameOverlaysBinding>inflateInternal(inflater, R.layout.fragment_frame_overlay_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout in its binding instead of inflating new
     * views.
     */
    public static RecyclerFrameOverlaysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerFrameOverlaysBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_frame_overlay_list.
        return (RecyclerFrameOverlaysBinding)bind(component, view, R.layout.fragment_frame_overlay_list);
    }
}
