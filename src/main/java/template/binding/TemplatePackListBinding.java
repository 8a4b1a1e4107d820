/*
 * Data-binding base for the template-list layout. It exposes only its RecyclerView and holds no
 * bound data. The inflate and bind overloads all resolve R.layout.fragment_template_list, filling
 * in DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package template.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class TemplatePackListBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final RecyclerView templateList;

    /**
     * Declared for subclasses; it takes no data, and the implementation shown does nothing.
     */
    public abstract void bindItems();

    public TemplatePackListBinding(Object obj, View view, RecyclerView recyclerView) {
        // Zero observable local fields are tracked.
        super(obj, view, 0);
        this.templateList = recyclerView;
    }

    @NonNull
    public static TemplatePackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplatePackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The view joins root only when attachToRoot is true; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<TemplatePackListBinding>inflateInternal(inflater, R.layout.fragment_template_list, root, attachToRoot, component);
    }

    @NonNull
    public static TemplatePackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplatePackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return ViewDataBinding.<TemplatePackListBinding>inflateInternal(inflater, R.layout.fragment_template_list, null, false, component);
    }

    public static TemplatePackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatePackListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic bind result; the view must come from this layout.
        return (TemplatePackListBinding)bind(component, view, R.layout.fragment_template_list);
    }
}
