/*
 * Holds the four views StickerTabsBinding pulls from its layout as public final fields, each
 * assigned once in the constructor, so code holding the binding reaches the app bar, cancel image,
 * tabs and pager directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class StickerTabsBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final AppBarLayout appBar;

  public final AppCompatImageView cancelButton;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public StickerTabsBindingBase(Object _bindingComponent, View _root, AppBarLayout appBar,
      AppCompatImageView cancelButton, TabLayout tabLayout, ViewPager viewPager) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, since the subclass binds
    // no data.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.cancelButton = cancelButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
