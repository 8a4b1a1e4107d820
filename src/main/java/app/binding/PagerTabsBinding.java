package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base holding the app bar, cancel image, tab strip and ViewPager of a pager screen. A count of 0
 * means no observable local fields are tracked.
 */
public abstract class PagerTabsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final AppBarLayout appBar;
    public final AppCompatImageView cancelImage;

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
        // Views are stored as given. Subclasses must pass them in this parameter order.
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.appBar = appBar;
        this.cancelImage = cancelImage;
        this.tabs = tabLayout;
        this.pager = viewPager;
    }
}
