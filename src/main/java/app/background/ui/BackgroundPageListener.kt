/*
 * A ViewPager page-change listener that, whenever a page is selected, calls m_2.h with the given
 * fragment's hosting activity.
 */
package app.background.ui

import androidx.activity.m_2
import androidx.viewpager.widget.ViewPager
import com.bramerel.editor.feature_background.BackgroundSelectionFragment

class BackgroundPageListener(
        private val fragment: BackgroundSelectionFragment
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        m_2.h(fragment.requireActivity())
    }
}
