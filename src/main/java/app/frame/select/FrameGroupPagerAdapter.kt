/*
 * Supplies one pager page per FrameGroupType. Page titles are resolved from string resources once,
 * at construction. Each page fragment is built on demand, with the group's type placed in its
 * arguments bundle. The same position indexes both lists, so they must stay the same length and
 * order.
 */
package app.frame.select

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.hilt.FrameOverlayListFragment
import frame.mask.FrameMaskListFragment

class FrameGroupPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    frameGroupTypeList: List<FrameGroupType>
) : FragmentStatePagerAdapter(fragmentManager) {

    private val frameGroupTypeList: List<FrameGroupType> = frameGroupTypeList
    private val frameGroupNameList: ArrayList<String> = ArrayList()

    /**
     * Context is needed only here. Names are added in list order, so getPageTitle(i) always
     * matches getItem(i).
     */
    init {
        for (frameGroupType in frameGroupTypeList) {
            frameGroupNameList.add(context.getString(frameGroupType.groupNameRes))
        }
    }

    override fun getCount(): Int {
        return frameGroupTypeList.size
    }

    override fun getItem(position: Int): Fragment {
        val frameGroupType = frameGroupTypeList[position]
        // The when is exhaustive over the sealed class, so adding a FrameGroupType subclass fails
        // to compile here until it is given a fragment.
        return when (frameGroupType) {
            is FrameGroupType.Overlay -> FrameOverlayListFragment().apply {
                arguments = Bundle().apply {
                    // OverlayType is a Kotlin enum, so it is Serializable and can be stored with
                    // putSerializable.
                    putSerializable("KEY_FRAME_OVERLAY_TYPE", frameGroupType.type)
                }
            }
            is FrameGroupType.Mask -> FrameMaskListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_FRAME_MASK_TYPE", frameGroupType.type)
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return frameGroupNameList[position]
    }

}
