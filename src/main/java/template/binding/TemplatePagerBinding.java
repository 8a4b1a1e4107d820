/*
 * Data-binding base for the template-selection screen. It holds the root container, tab row, title
 * text, view pager and the current TemplateSelectionFragmentViewState. The static inflate and bind
 * overloads all resolve R.layout.fragment_template_selection, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass decides how
 * setPagerState turns the state into visibility changes.
 */
package template.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import templates2.TemplateSelectionFragmentViewState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class TemplatePagerBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ViewPager pager;
    public TemplateSelectionFragmentViewState pagerState;
    public static final int defaultFlags = 0;
    public final TabLayout tabs;
    public final AppCompatTextView titleText;

    public TemplatePagerBinding(Object obj, View view, ConstraintLayout constraintLayout, TabLayout tabLayout, AppCompatTextView appCompatTextView, ViewPager viewPager) {
        // 0 observable local fields: changes inside the state do not trigger rebinding by
        // themselves.
        super(obj, view, 0);
        this.container = constraintLayout;
        this.tabs = tabLayout;
        this.titleText = appCompatTextView;
        this.pager = viewPager;
    }

    /**
     * Implementations store the state and request a rebind; views update later, in
     * executeBindings.
     */
    public abstract void setPagerState(TemplateSelectionFragmentViewState templateSelectionFragmentViewState);

    @NonNull
    public static TemplatePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplatePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The new view is added to root only when attachToRoot is true.
        return ViewDataBinding.<TemplatePagerBinding>inflateInternal(inflater, R.layout.fragment_template_selection, root, attachToRoot, component);
    }

    @NonNull
    public static TemplatePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplatePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is detached and has no parent layout parameters.
        return ViewDataBinding.<TemplatePagerBinding>inflateInternal(inflater, R.layout.fragment_template_selection, null, false, component);
    }

    public static TemplatePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatePagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic bind result, which requires the view to come from this layout.
        return (TemplatePagerBinding)bind(component, view, R.layout.fragment_template_selection);
    }
}
