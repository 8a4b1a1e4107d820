/*
 * Switches the text shadow controller view between its positions panel and its colour panel when a
 * tab is selected, by matching the tab's position against each TextShadowTab index; unselecting
 * and reselecting a tab do nothing.
 */
package editor.textshadow

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView

class TabSelectionListener(
    private val controllerView: TextShadowControllerView
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or an index that matches neither tab, leaves the visibility unchanged.
        when (tab?.position) {
            TextShadowTab.POSITIONS.tabIndex -> {
                controllerView.updateVisibility(TextShadowTab.POSITIONS)
            }
            TextShadowTab.COLOR.tabIndex -> {
                controllerView.updateVisibility(TextShadowTab.COLOR)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
