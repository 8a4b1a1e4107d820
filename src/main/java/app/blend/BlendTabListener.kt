/*
 * Turns a selected tab's position into a blend mode sent to the controller view's listener.
 */
package app.blend

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.base_model.BlendMode
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView

class BlendTabListener(private val view: BlendControllerView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let {
            // Tabs must follow BlendMode declaration order: position 2 selects the third constant.
            view.listener?.onBlendModeChanged(BlendMode.values()[it])
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
