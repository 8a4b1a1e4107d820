/*
 * Abstract binding for the fragment_frame_selection layout, exposing its app bar, close button,
 * tab strip and ViewPager. Callers get an instance through the static inflate and bind overloads.
 * Those without a component pass DataBindingUtil's default component to their twins. The twins
 * inflate or bind the layout through ViewDataBinding and return it typed as this class.
 */
package app.databinding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ToolbarTabsBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * These view fields are set once in the constructor from the views the implementation located
     * by id.
     */
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView closeButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * appBarLayout2 is the layout root passed to the base class, while appBarLayout3 is the
     * AppBarLayout stored in the field; imageView becomes closeButton.
     */
    public ToolbarTabsBinding(Object obj, View appBarLayout2, AppBarLayout appBarLayout3, AppCompatImageView imageView, TabLayout tabLayout2, ViewPager viewPager2) {
        // Zero local fields, matching LOCAL_FIELD_COUNT, since nothing observable is bound.
        super(obj, appBarLayout2, 0);
        this.appBarLayout = appBarLayout3;
        this.closeButton = imageView;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    /**
     * Inflates into root and attaches only if attachToRoot is true; root may be null.
     */
    @NonNull
    public static ToolbarTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Uses the component passed in rather than the default.
        return ViewDataBinding.<ToolbarTabsBinding>inflateInternal(inflater, R.layout.fragment_frame_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarTabsBinding>inflateInternal(inflater, R.layout.fragment_frame_selection, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than creating new views.
     */
    public static ToolbarTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_frame_selection.
        return (ToolbarTabsBinding)bind(component, view, R.layout.fragment_frame_selection);
    }
}
