/*
 * Supplies a tabbed pager with one page per BackgroundGroupType, in list order. getCount gives the
 * number of pages, getPageTitle gives each title, and getItem builds a fresh fragment for the type
 * at that position. Titles are resolved from string resources once in init, so nameList index i
 * always matches backgroundGroupTypeList index i.
 */
package app.background.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.background.colors.BackgroundColorsFragment
import app.hilt.fragments.BackgroundImageListFragment
import app.background.ui2.BackgroundMediaFragment

class BackgroundPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    val backgroundGroupTypeList: List<BackgroundGroupType>
) : FragmentStatePagerAdapter(fragmentManager) {
    val nameList = ArrayList<String>()

    init {
        for (record in backgroundGroupTypeList) {
            nameList.add(context.getString(record.groupNameRes))
        }
    }

    // Builds the page fragment for the given tab position
    override fun getItem(position: Int): Fragment {
        val backgroundGroupType = backgroundGroupTypeList[position]
        // The when has no else branch and still covers every BackgroundGroupType subtype, so
        // adding a subtype fails to compile until a page is chosen for it.
        return when (backgroundGroupType) {
            is BackgroundGroupType.MediaImage -> BackgroundMediaFragment().apply {
                arguments = Bundle()
            }
            is BackgroundGroupType.Color -> BackgroundColorsFragment().apply {
                arguments = Bundle()
            }
            is BackgroundGroupType.Image -> {
                val backgroundImageType = backgroundGroupType.backgroundImageType
                BackgroundImageListFragment().apply {
                    val bundle = Bundle()
                    // Only image pages carry data. The image type goes in as a Serializable, so
                    // its type must implement Serializable.
                    bundle.putSerializable("KEY_BACKGROUND_IMAGE_TYPE", backgroundImageType)
                    arguments = bundle
                }
            }
        }
    }

    // Number of pages
    override fun getCount(): Int {
        return backgroundGroupTypeList.size
    }

    // Title of the page at the given position
    override fun getPageTitle(position: Int): CharSequence {
        return nameList[position]
    }
}
