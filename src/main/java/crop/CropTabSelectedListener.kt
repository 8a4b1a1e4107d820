package crop

import com.google.android.material.tabs.TabLayout
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView

internal class CropTabSelectedListener(private val controllerView: CropControllerView) : TabLayout.d_2 {

    override fun c(tab: TabLayout.g_2?) {
        // tab?.d is matched against each CropTab.tabIndex; a null tab or unmatched value does
        // nothing.
        when (tab?.d) {
            CropTab.CROP_TYPE.tabIndex -> controllerView.showCropTab(CropTab.CROP_TYPE)
            CropTab.CROP_CORNER.tabIndex -> controllerView.showCropTab(CropTab.CROP_CORNER)
        }
    }

    override fun a() {}

    override fun b() {}
}
