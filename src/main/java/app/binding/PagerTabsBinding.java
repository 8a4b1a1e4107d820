/*
 * Abstract binding for the fragment_data_image_selection layout, exposing its app bar, cancel
 * image, tab layout and view pager as final fields. A subclass finds these views and passes them
 * in through the constructor, which must be called before any field is used. The static inflate
 * and bind overloads all pass that one layout id to ViewDataBinding.inflateInternal or bind. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.binding;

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

public abstract class PagerTabsBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed local fields; no field is observed.
     */
    public static final int DEFAULT_FLAGS = 0;

    public final AppBarLayout appBar;
    /**
     * The image with the cancel id, held so callers can attach their own click handling.
     */
    public final AppCompatImageView cancelImage;

    /**
     * The tab strip and pager are kept side by side so callers can link the tabs to the pager's
     * pages.
     */
    public final TabLayout tabs;
    public final ViewPager pager;

    public PagerTabsBinding(
            Object bindingComponent,
            View root,
            AppBarLayout appBar,
            AppCompatImageView cancelImage,
            TabLayout tabLayout,
            ViewPager viewPager
    ) {
        // The views are assigned after super, and nothing in this class reads them before the
        // constructor returns.
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.appBar = appBar;
        this.cancelImage = cancelImage;
        this.tabs = tabLayout;
        this.pager = viewPager;
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params; attachToRoot decides whether the view is also
        // added to it.
        return ViewDataBinding.<PagerTabsBinding>inflateInternal(inflater, R.layout.fragment_data_image_selection, root, attachToRoot, component);
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a parent
        // itself.
        return ViewDataBinding.<PagerTabsBinding>inflateInternal(inflater, R.layout.fragment_data_image_selection, null, false, component);
    }

    public static PagerTabsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns a binding already tagged on the view, or builds one for the selection
        // layout id.
        return (PagerTabsBinding)bind(component, view, R.layout.fragment_data_image_selection);
    }
}
