package app.overlay

import android.os.Bundle
import androidx.fragment.app.f0_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.o_2
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity
import zalreren.ZalreRenFragment

/**
 * ViewPager adapter with one overlay pack list page per overlay category
 */
internal class OverlaySelectionPagerAdapter(
    fragmentManager: f0_2,
    private val overlayCategories: List<OverlayCategoryItemEntity>
) : m0_2(fragmentManager) {

    /**
     * Builds a new page fragment for the category at position, passing only its id in a bundle.
     */
    override fun k(position: Int): o_2 {
        // position must be a valid index into overlayCategories.
        val category = overlayCategories[position]
        val categoryId = category.overlayCategoryId
        val fragment: o_2 = ZalreRenFragment()
        val bundle = Bundle()
        bundle.putString("KEY_CATEGORY_ID", categoryId)
        fragment.i0(bundle)
        return fragment
    }

    /**
     * One page per category.
     */
    override fun c(): Int {
        return overlayCategories.size
    }

    /**
     * The tab title is the category name at that position.
     */
    override fun d(position: Int): CharSequence? {
        val category = overlayCategories[position]
        return category.overlayCategoryName
    }
}
