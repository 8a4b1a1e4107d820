/*
 * Data-binding base for the template-pack detail screen. It holds the back button, template list,
 * root container, title text and the current TemplatePackDetailViewState. The static inflate and
 * bind overloads all resolve R.layout.fragment_template_pack_detail, and the overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). How the state reaches the views is left
 * to setPackItem in the subclass.
 */
package template.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.templatedetail.TemplatePackDetailViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class TemplatePackBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatTextView titleText;
    public static final int defaultFlags = 0;
    public TemplatePackDetailViewState packItem;
    public final ConstraintLayout container;
    public final RecyclerView templateList;

    public TemplatePackBinding(Object obj, View view, AppCompatImageView appCompatImageView, RecyclerView recyclerView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        // The 0 means no observable local fields, so changes inside the state object do not
        // trigger rebinding by themselves.
        super(obj, view, 0);
        this.backButton = appCompatImageView;
        this.templateList = recyclerView;
        this.container = constraintLayout;
        this.titleText = appCompatTextView;
    }

    /**
     * Implementations record the state and schedule a rebind rather than touching the views at
     * once.
     */
    public abstract void setPackItem(TemplatePackDetailViewState templatePackDetailViewState);

    @NonNull
    public static TemplatePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplatePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters; the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<TemplatePackBinding>inflateInternal(inflater, R.layout.fragment_template_pack_detail, root, attachToRoot, component);
    }

    @NonNull
    public static TemplatePackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplatePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view starts detached.
        return ViewDataBinding.<TemplatePackBinding>inflateInternal(inflater, R.layout.fragment_template_pack_detail, null, false, component);
    }

    public static TemplatePackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatePackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from this layout; the generic bind result is cast to
        // this type.
        return (TemplatePackBinding)bind(component, view, R.layout.fragment_template_pack_detail);
    }
}
