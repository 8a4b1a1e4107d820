/*
 * Gives typed access to the tabbed selection layout R.layout.fragment_background_selection: an app
 * bar, a cancel icon, a TabLayout and a ViewPager, held in final fields. The subclass passes these
 * views to the constructor in that order. All inflate and bind overloads resolve to this layout.
 * Those without a component argument supply DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones take the component explicitly.
 */
package app.binding2;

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

public abstract class MainTabsBinding extends ViewDataBinding {
    /**
     * No observable fields are tracked; the constructor passes the matching 0.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public MainTabsBinding(Object _bindingComponent, View _root,
            AppBarLayout appBarLayout, AppCompatImageView imageViewCancel, TabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.imageViewCancel = imageViewCancel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView imageViewCancel;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout params and the caller adds the
        // view itself.
        return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, R.layout.fragment_background_selection, root, attachToRoot, component);
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent leaves the layout root's own layout params unapplied.
        return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, R.layout.fragment_background_selection, null, false, component);
    }

    public static MainTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must belong to this layout.
        return (MainTabsBinding)bind(component, view, R.layout.fragment_background_selection);
    }
}
