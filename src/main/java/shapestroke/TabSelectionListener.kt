/*
 * Turns TabLayout selections into visibility updates on the controller view by matching the tab
 * position against each ShapeStrokeTab index.
 */
package shapestroke

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView

class TabSelectionListener(
    val controllerView: ShapeStrokeControllerView
) : TabLayout.OnTabSelectedListener {
    
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position other than 0 or 1, matches no branch, so nothing changes.
        // Unselect and reselect events are also ignored.
        when (tab?.position) {
            ShapeStrokeTab.WIDTH.tabIndex -> {
                controllerView.updateTabVisibility(ShapeStrokeTab.WIDTH)
            }
            ShapeStrokeTab.COLOR.tabIndex -> {
                controllerView.updateTabVisibility(ShapeStrokeTab.COLOR)
            }
        }
    }
    
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
