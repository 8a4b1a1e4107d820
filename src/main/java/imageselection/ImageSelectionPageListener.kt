/*
 * Page-change listener that, whenever a page is selected, calls m_2.h with the activity hosting
 * the given fragment.
 */
package imageselection

import androidx.activity.m_2
import androidx.viewpager.widget.ViewPager
import com.bramerel.editor.feature_images.DataImageSelectionFragment

class ImageSelectionPageListener(private val fragment: DataImageSelectionFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        m_2.h(fragment.requireActivity())
    }
}
