package tabsync

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the filter group tabs and the filter list in step: choosing a tab scrolls the list to the
 * group's first item, and scrolling the list selects the tab of the group the first visible item
 * belongs to. [groupIndexes] holds the first list position of each group, in tab order.
 */
class SnapVibrator(
    val tabLayout: TabLayout,
    val recyclerView: RecyclerView,
    private val groupIndexes: List<Int>
) {
    var isAttached = false

    // Set while a tab choice scrolls the list, so the scroll does not select tabs on its way.
    private var scrollingToTab = false

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = groupIndexes.getOrNull(tab.position) ?: return
            scrollingToTab = true
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                ?: recyclerView.scrollToPosition(position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrollingToTab = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollingToTab) return
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            val group = groupIndexes.indexOfLast { it <= first }
            if (group >= 0 && group != tabLayout.selectedTabPosition) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener)
                tabLayout.getTabAt(group)?.select()
                tabLayout.addOnTabSelectedListener(tabSelectedListener)
            }
        }
    }

    fun attach() {
        if (isAttached) return
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        recyclerView.addOnScrollListener(scrollListener)
        isAttached = true
    }
}
