/*
 * Supplies one StickerPackListFragment per sticker category to a ViewPager, with each tab titled
 * by the category name. Each page's fragment gets its category only through the id placed in its
 * arguments bundle.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity
import sticker.pack.StickerPackListFragment

class StickerCategoryPagerAdapter : FragmentStatePagerAdapter {

    val stickerCategories: List<StickerCategoryItemEntity>

    constructor(
        fm: FragmentManager,
        stickerCategories: List<StickerCategoryItemEntity>
    ) : super(fm) {
        this.stickerCategories = stickerCategories
    }

    /**
     * Pages follow list order, so getItem and getPageTitle expect 0 <= position < size.
     */
    override fun getCount(): Int = stickerCategories.size

    /**
     * A new fragment is created on every call.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = StickerPackListFragment()
        val bundle = Bundle()
        bundle.putString("KEY_CATEGORY_ID", stickerCategories[position].stickerCategoryId)
        // Passes the bundle as the fragment's arguments
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? =
        stickerCategories[position].stickerCategoryName
}
