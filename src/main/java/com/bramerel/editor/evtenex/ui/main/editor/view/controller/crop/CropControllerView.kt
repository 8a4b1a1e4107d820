/*
 * Bottom controller for cropping image and sticker items. It has a crop-type tab (custom or
 * circle) and a corner-radius tab with one seek bar for all corners and one for each corner.
 * bindMenuState is the entry point: it fills the controls from the selected item, stores that
 * item, and takes focus so the back key reaches the key listener. Taps on the type layouts update
 * the highlight and then notify listener; the seek bars pass changes to listener classes built
 * with this view; showCropTab switches which panel is shown.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import bindingutils.inflateBinding
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import crop.BottomLeftSeekListener
import crop.BottomRightSeekListener
import crop.CornerRadiusAllListener
import crop.CropControllerCornerData as CropCornerData
import crop.CropCornerRadius
import crop.CropTab
import crop.CropTabSelectedListener
import crop.TopLeftSeekListener
import crop.TopRightSeekListener
import app.databinding2.CropControlsBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import editor.selection.EditorSelectionAction
import app.util.AppHelpers

class CropControllerView : FrameLayout {
    interface CropListener {
        fun onCloseRequested()
        fun onCropTypeChanged(cropType: CropType)
        fun onItemChanged(item: EditorViewItemData)
        fun onCropCornerChanged(cropCorner: CropCornerRadius)
    }

    @JvmField var listener: CropListener? = null
    val binding: CropControlsBinding =
        inflateBinding(R.layout.view_crop_controller, true)

    /**
     * Set by bindMenuState; a tap on topLayout reports it through onItemChanged and does nothing
     * while it is null.
     */
    var item: EditorViewItemData? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
            .applyToView(binding.root)

        // The crop-type tab is added first and selected, and the corner tab second. bindMenuState
        // finds the first one through CropTab.CROP_TYPE.tabIndex, so this order and that index go
        // together.
        with(binding.tabs) {
            newTab()
                .apply {
                    setText(R.string.image_item_crop_type_tab)
                }.also {
                    addTab(it, true)
                }
            newTab()
                .apply {
                    setText(R.string.image_item_crop_corner_tab)
                }.also {
                    addTab(it, false)
                }
        }
        // Starts with the type panel shown, to match the tab selected above.
        showCropTab(crop.CropTab.CROP_TYPE)
        binding.tabs
            .addOnTabSelectedListener(CropTabSelectedListener(this))
        binding.bottomLayout.setOnClickListener {
            listener?.onCloseRequested()
        }
        binding.topLayout.setOnClickListener {
            item?.let {
                listener?.onItemChanged(it)
            }
        }
        binding.alignLayout.setOnClickListener {
            // alignLayout stands for CUSTOM and contentLayout for CIRCLE. In each case the
            // highlight changes before the listener is told.
            updateCropType(CropType.CUSTOM)
            listener?.onCropTypeChanged(CropType.CUSTOM)
        }
        binding.contentLayout.setOnClickListener {
            updateCropType(CropType.CIRCLE)
            listener?.onCropTypeChanged(CropType.CIRCLE)
        }
        // strokeSeekBar sets all corners at once. sizeSeekBar, topRightSeekBar, alphaSeekBar and
        // spacingSeekBar handle top-left, top-right, bottom-left and bottom-right, matching how
        // setupCropCornerRadius fills them.
        binding.strokeSeekBar.setOnSeekBarChangeListener(CornerRadiusAllListener(this))
        binding.sizeSeekBar.setOnSeekBarChangeListener(TopLeftSeekListener(this))
        binding.topRightSeekBar.setOnSeekBarChangeListener(TopRightSeekListener(this))
        binding.alphaSeekBar.setOnSeekBarChangeListener(BottomLeftSeekListener(this))
        binding.spacingSeekBar.setOnSeekBarChangeListener(BottomRightSeekListener(this))

        // The back key's ACTION_DOWN is consumed and does nothing; the close request is made on
        // ACTION_UP, which then returns false.
        setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    when (event.action) {
                        KeyEvent.ACTION_DOWN -> {
                            return@setOnKeyListener true
                        }
                        KeyEvent.ACTION_UP -> {
                            listener?.onCloseRequested()
                            return@setOnKeyListener false
                        }
                        else -> return@setOnKeyListener false
                    }
                }
                else -> return@setOnKeyListener false
            }
        }
    }

    /**
     * Copies the four radii of an image or sticker item into the seek bars. For any other item, or
     * null, it returns without touching them.
     */
    private fun setupCropCornerRadius(item: EditorViewItemData?) {
        val model = when (item) {
            is EditorViewItemData.EditorViewImageItemData ->
                CropCornerData(
                    item.cropCornerTopLeftRadius,
                    item.cropCornerTopRightRadius,
                    item.cropCornerBottomLeftRadius,
                    item.cropCornerBottomRightRadius
                )
            is EditorViewItemData.EditorViewStickerItemData ->
                CropCornerData(
                    item.cropCornerTopLeftRadius,
                    item.cropCornerTopRightRadius,
                    item.cropCornerBottomLeftRadius,
                    item.cropCornerBottomRightRadius
                )
            else -> null
        } ?: return

        with(binding) {
            sizeSeekBar.progress = model.topLeftCorner
            topRightSeekBar.progress = model.topRightCorner
            alphaSeekBar.progress = model.bottomLeftCorner
            spacingSeekBar.progress = model.bottomRightCorner
            // Every corner is compared with the list's first entry, topRightCorner. The
            // all-corners bar shows the shared value only when all four match: 12,12,12,12 gives
            // 12, while 12,12,12,8 gives 0.
            if (listOf(
                    model.topRightCorner,
                    model.topLeftCorner,
                    model.bottomLeftCorner,
                    model.bottomRightCorner
                ).all {
                    it == listOf(
                        model.topRightCorner,
                        model.topLeftCorner,
                        model.bottomLeftCorner,
                        model.bottomRightCorner
                    ).first()
                }
            ) {
                strokeSeekBar.progress = model.topLeftCorner
            } else {
                strokeSeekBar.progress = 0
            }
        }
    }

    /**
     * The when gives Unit for image and sticker items and null otherwise, so the run block hides
     * the four type controls and returns for any other item or null. Supported items get the
     * controls shown and their own cropType highlighted.
     */
    private fun setupSupportedCropTypes(item: EditorViewItemData?) {
        when (item) {
            is EditorViewItemData.EditorViewImageItemData -> Unit
            is EditorViewItemData.EditorViewStickerItemData -> Unit
            else -> null
        } ?: run {
            AppHelpers.hide(binding.cancelIcon)
            AppHelpers.hide(binding.titleText)
            AppHelpers.hide(binding.applyIcon)
            AppHelpers.hide(binding.valueText)
            return
        }

        AppHelpers.show(binding.cancelIcon)
        AppHelpers.show(binding.titleText)
        AppHelpers.show(binding.applyIcon)
        AppHelpers.show(binding.valueText)
        updateCropType(
            when (item) {
                is EditorViewItemData.EditorViewImageItemData -> item.cropType
                is EditorViewItemData.EditorViewStickerItemData -> item.cropType
                else -> CropType.CUSTOM
            }
        )
    }

    /**
     * CUSTOM draws valueText and applyIcon at 1.0 and dims titleText and cancelIcon to 0.3; CIRCLE
     * does the reverse. Other values leave the alphas unchanged.
     */
    fun updateCropType(cropType: CropType) {
        when (cropType) {
            CropType.CUSTOM -> {
                binding.valueText.alpha = 1.0f
                binding.applyIcon.alpha = 1.0f
                binding.titleText.alpha = 0.3f
                binding.cancelIcon.alpha = 0.3f
            }
            CropType.CIRCLE -> {
                binding.valueText.alpha = 0.3f
                binding.applyIcon.alpha = 0.3f
                binding.titleText.alpha = 1.0f
                binding.cancelIcon.alpha = 1.0f
            }
            else -> {
            }
        }
    }

    /**
     * styleLayout holds the type controls and scrollContainer the corner controls. Each of the two
     * tabs shows only its own panel, and any other CropTab hides both.
     */
    fun showCropTab(cropTab: CropTab) {
        binding.styleLayout.visibility =
            if (cropTab == CropTab.CROP_TYPE) View.VISIBLE else View.GONE
        binding.scrollContainer.visibility =
            if (cropTab == CropTab.CROP_CORNER) View.VISIBLE else View.GONE
    }

    fun bindMenuState(selectedMenuState: EditorSelectionAction.ImageCropSelected) {
        AppHelpers.show(binding.root)
        val item = selectedMenuState.itemData
        // Only image and sticker items get the tabs and panels; for every other item all three are
        // hidden.
        if (item is EditorViewItemData.EditorViewImageItemData || item is EditorViewItemData.EditorViewStickerItemData) {
            AppHelpers.show(binding.scrollContainer)
            AppHelpers.show(binding.styleLayout)
            AppHelpers.show(binding.tabs)
            setupSupportedCropTypes(item)
            setupCropCornerRadius(item)
            // Scrolls the corner panel back to the top and selects the type tab. The lines after
            // it then set the panel visibility directly, so the type panel is showing whatever
            // happens in the tab listener.
            binding.scrollContainer.scrollTo(0, 0)
            binding.tabs
                .selectTab(binding.tabs.getTabAt(CropTab.CROP_TYPE.tabIndex), true)
            AppHelpers.show(binding.styleLayout)
            AppHelpers.hide(binding.scrollContainer)
        } else {
            AppHelpers.hide(binding.tabs)
            AppHelpers.hide(binding.scrollContainer)
            AppHelpers.hide(binding.styleLayout)
        }
        // The item is stored even when its type is not supported, so a tap on topLayout still
        // reports it.
        this.item = item
        // Makes the view focusable and takes focus so that the back-key listener receives events.
        isFocusableInTouchMode = true
        requestFocus()
    }

    fun setListener(listener: CropListener) {
        this.listener = listener
    }
}
