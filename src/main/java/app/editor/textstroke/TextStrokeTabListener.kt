/*
 * Tab selection listener that maps the selected tab's position to a TextStrokeTab and asks the
 * controller view to show that tab's content.
 */
package app.editor.textstroke

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView

class TextStrokeTabListener(
    private val controllerView: TextStrokeControllerView
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position matching neither tab index, falls through without changing
        // visibility.
        when (tab?.position) {
            TextStrokeTab.THICKNESS.tabIndex -> controllerView.updateVisibility(TextStrokeTab.THICKNESS)
            TextStrokeTab.COLOR.tabIndex -> controllerView.updateVisibility(TextStrokeTab.COLOR)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) { /* optional callback not implemented */
    }

    override fun onTabReselected(tab: TabLayout.Tab?) { /* optional callback not implemented */
    }
}
