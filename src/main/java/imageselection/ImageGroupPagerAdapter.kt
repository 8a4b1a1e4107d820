/*
 * Builds the image-selection pager from a list of ImageGroupType values. Page titles are read from
 * string resources once, at construction. Each position then maps to a fragment chosen by the
 * type's subclass, and the page count is the list's size.
 */
package imageselection

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import app.hilt.fragment.MediaImageListFragment

class ImageGroupPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    val dataImageGroupTypeList: List<ImageGroupType>
) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Titles are resolved in init so getPageTitle needs no Context. The index in this list matches
     * the index in dataImageGroupTypeList.
     */
    private val nameList = ArrayList<String>()

    init {
        dataImageGroupTypeList.forEach {
            nameList.add(context.getString(it.groupNameRes))
        }
    }

    /**
     * A MediaImage position gets a new MediaImageListFragment with an empty arguments Bundle each
     * time the pager asks for it.
     */
    override fun getItem(position: Int): Fragment {
        val imageGroupType = dataImageGroupTypeList[position]
        return when (imageGroupType) {
            is ImageGroupType.MediaImage -> MediaImageListFragment().apply { arguments = Bundle() }
            // an image group carries no data image type to open
            is ImageGroupType.Image -> throw NullPointerException("dataImageType")
        }
    }

    override fun getCount(): Int {
        return dataImageGroupTypeList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return nameList[position]
    }
}
