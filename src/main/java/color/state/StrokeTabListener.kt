/*
 * Switches the stroke panel between its width and colour sections when a tab is selected.
 */
package color.state

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView

internal class StrokeTabListener(private val view: ImageStrokeControllerView) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position that matches neither TabType index, does nothing, and
        // reselecting or leaving a tab is ignored.
        when (tab?.position) {
            TabType.WIDTH.tabIndex -> view.updateTabVisibility(TabType.WIDTH)
            TabType.COLOR.tabIndex -> view.updateTabVisibility(TabType.COLOR)
        }
    }
}
