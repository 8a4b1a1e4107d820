/*
 * Calls onLoadMore once the list reaches its end, and can jump that list to a position. onScrolled
 * keeps the list for scrollToItem, puts the child count in firstVisibleItem and the item count in
 * totalItemCount, and sets isLoading before each callback, so no further load fires until
 * setActive clears it.
 */
package app.touch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener: RecyclerView.OnScrollListener()
{
    var firstVisibleItem = 0
    var totalItemCount = 0
    var isLoading = false

    var onLoadMore: (() -> Unit)? = null

    /** The list this listener last heard from; scrollToItem moves it. */
    private var recyclerView: RecyclerView? = null

    /** Ready to load the next page on the next scroll that reaches the end. */
    fun setActive() {
        isLoading = false
    }

    fun scrollToItem(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        this.recyclerView = recyclerView
        if (onLoadMore != null)
        {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            firstVisibleItem = layoutManager.childCount
            totalItemCount = layoutManager.itemCount

            val first = layoutManager.findFirstVisibleItemPosition()

            // The whole list fits on screen: every item is a child and position 0 shows (e.g. 4
            // children of 4 items), so this loads even without a downward scroll.
            if (firstVisibleItem == totalItemCount && first == 0)
            {
                if (!isLoading)
                {
                    isLoading = true
                    onLoadMore?.invoke()
                }
            }
            else if (dy > 0 && !isLoading)
            {
                // For example, 10 children with first visible position 40 against 50 items gives
                // 50 >= 50, so the next page is requested.
                if ((firstVisibleItem + first) >= totalItemCount)
                {
                    isLoading = true
                    onLoadMore?.invoke()
                }
            }
        }
    }
}
