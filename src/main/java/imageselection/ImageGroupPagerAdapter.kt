package imageselection

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.f0_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.o_2
import app.hilt.fragment.MediaImageListFragment

class ImageGroupPagerAdapter(
    context: Context,
    fragmentManager: f0_2,
    val dataImageGroupTypeList: List<ImageGroupType>
) : m0_2(fragmentManager) {
    /**
     * Names are resolved once at construction, index-aligned with dataImageGroupTypeList, so one
     * position indexes both.
     */
    private val nameList = ArrayList<String>()

    init {
        dataImageGroupTypeList.forEach {
            nameList.add(context.getString(it.groupNameRes))
        }
    }

    override fun k(position: Int): o_2 {
        val imageGroupType = dataImageGroupTypeList[position]
        return when (imageGroupType) {
            is ImageGroupType.MediaImage -> MediaImageListFragment().apply { i0(Bundle()) }
            // an image group carries no data image type to open
            is ImageGroupType.Image -> throw NullPointerException("dataImageType")
        }
    }

    override fun c(): Int {
        return dataImageGroupTypeList.size
    }

    /**
     * Position must be within the list. nameList holds one name per group type.
     */
    override fun d(position: Int): CharSequence {
        return nameList[position]
    }
}
