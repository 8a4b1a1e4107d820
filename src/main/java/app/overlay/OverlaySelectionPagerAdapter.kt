/*
 * Maps a fixed list of overlay categories onto pager pages. Each position stands for one category:
 * its id goes to a new list fragment and its name becomes the page title.
 */
package app.overlay

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity
import overlaypacklist.OverlayPackListFragment

/**
 * ViewPager adapter with one overlay pack list page per overlay category
 */
internal class OverlaySelectionPagerAdapter(
    fragmentManager: FragmentManager,
    private val overlayCategories: List<OverlayCategoryItemEntity>
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Builds a new fragment on every call and passes the category id in its arguments Bundle, so
     * the page can be rebuilt from saved state. Position must be in 0 until getCount(), or the
     * list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        val category = overlayCategories[position]
        val categoryId = category.overlayCategoryId
        val fragment: Fragment = OverlayPackListFragment()
        val bundle = Bundle()
        bundle.putString("KEY_CATEGORY_ID", categoryId)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return overlayCategories.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val category = overlayCategories[position]
        return category.overlayCategoryName
    }
}
