/*
 * Switches the crop controller view to the tab the user selects by matching the tab's position to
 * each CropTab index. Unselect and reselect events do nothing.
 */
package crop

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView

internal class CropTabSelectedListener(private val controllerView: CropControllerView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // tab?.position is matched against each CropTab.tabIndex; a null tab or unmatched value does
        // nothing.
        when (tab?.position) {
            CropTab.CROP_TYPE.tabIndex -> controllerView.showCropTab(CropTab.CROP_TYPE)
            CropTab.CROP_CORNER.tabIndex -> controllerView.showCropTab(CropTab.CROP_CORNER)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
