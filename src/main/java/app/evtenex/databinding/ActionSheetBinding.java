/*
 * Declares the data-binding contract for the fragment_template_creator layout: a root view holding
 * one Button, plus a viewState variable that a subclass pushes into the views. The inflate
 * overloads create the view tree and the binding together. The bind overloads attach a binding to
 * a view that already exists. Each overload uses the default binding component unless one is
 * passed in, and every factory targets the same layout resource.
 */
package app.evtenex.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.template.convert.TemplateCreatorFragmentViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ActionSheetBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the local-field count; it is zero because this layout observes
     * no fields.
     */
    public static final int defaultFlags = 0;
    /**
     * Holds the last state given through setViewState; executeBindings in the subclass reads it
     * when bindings run.
     */
    public TemplateCreatorFragmentViewState viewState;
    public final Button button;

    public ActionSheetBinding(Object bindingComponent, View view, Button button) {
        super(bindingComponent, view, defaultFlags);
        this.button = button;
    }

    public abstract void setViewState(TemplateCreatorFragmentViewState viewState);

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionSheetBinding>inflateInternal(inflater, R.layout.fragment_template_creator, root, attachToRoot, component);
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionSheetBinding>inflateInternal(inflater, R.layout.fragment_template_creator, null, false, component);
    }

    public static ActionSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActionSheetBinding)bind(component, view, R.layout.fragment_template_creator);
    }
}
