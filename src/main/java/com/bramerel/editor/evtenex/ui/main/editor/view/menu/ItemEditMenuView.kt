/*
 * Bottom editing menu view that shows either a main tool menu or a detail menu of edit buttons for
 * the selected editor item, and sends each tap to a single EditMenuListener. setViewState is the
 * entry point: it ignores a repeated state, stores the new one and passes it to setupMenuItems.
 * setupMenuItems picks a setup function by item kind. Each setup function sets the title, swaps to
 * the detail menu, hides every detail button through hideAllMenuItems and then shows only the
 * buttons that apply. Across calls the view keeps just the listener and the last applied state,
 * and it takes focus after each change so its key listener can catch the back key.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.isCornerAllowed
import com.bramerel.editor.evtenex.R
import app.databinding2.EditMenuHostBinding
import insets.InsetsHelper
import editor.selection.EditorSelectionAction
import editor.selection.EditorSelectionAction.BackgroundItemSelected
import editor.selection.EditorSelectionAction.FrameItemSelected
import editor.selection.EditorSelectionAction.FrameOverlayItemSelected
import editor.selection.EditorSelectionAction.ImageItemSelected
import editor.selection.EditorSelectionAction.ImageReplaceSelected
import editor.selection.EditorSelectionAction.ItemDataUpdated
import editor.selection.EditorSelectionAction.NoneSelected
import editor.selection.EditorSelectionAction.ShapeItemSelected
import editor.selection.EditorSelectionAction.StickerItemSelected
import editor.selection.EditorSelectionAction.TextItemSelected
import editor.selection.EditorSelectionAction.UpdateTextSelected
import app.util.AppHelpers
import utils.LongComparisons

/**
 * The view inflates its layout attached to itself and keeps both menus in that one hierarchy,
 * toggling their visibility instead of replacing views.
 */
class ItemEditMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Stays null until setListener runs. While null, every button tap does nothing and the back
     * key is passed on to the parent.
     */
    private var listener: EditMenuListener? = null
    /**
     * Last state applied by setViewState. It starts null, so the first call always goes through,
     * because a non-null argument never equals null.
     */
    private var menuState: EditorSelectionAction? = null
    /**
     * Created once at construction. The cast requires the inflated layout's binding to be an
     * EditMenuHostBinding; any other type throws ClassCastException when the view is built.
     */
    private val binding = ImageBindingAdapters.inflateBinding(this, R.layout.view_item_edit_menu, true) as EditMenuHostBinding

    init {
        // Apply the window insets as padding on all sides of both menus
        val mainmenuInsets = InsetsHelper.InsetsBuilder()
        // The same inset types and rule value go into two separate builders, one for each menu
        // root, so both menus are set up alike whichever one is showing.
        val insetTypes = LongComparisons.insetTypes(true, false, 253)
        mainmenuInsets.rules.add(insetTypes, 15)
        mainmenuInsets.applyToView(binding.layoutMainMenu.root)

        val detailmenuInsets = InsetsHelper.InsetsBuilder()
        detailmenuInsets.rules.add(insetTypes, 15)
        detailmenuInsets.applyToView(binding.layoutDetailMenu.root)

        binding.run {
            // In the detail menu header, the right area closes and the left area goes back.
            layoutDetailMenu.rightLayout.setOnClickListener {
                listener?.onClose()
            }

            layoutDetailMenu.leftLayout.setOnClickListener {
                listener?.onBack()
            }

            // Click listener for ItemData edit menu
            layoutDetailMenu.run {
                // Filters/Adjust
                layoutFilters.setOnClickListener {
                    listener?.onFilters()
                }
                layoutAdjust.setOnClickListener {
                    listener?.onAdjust()
                }


                // Crop, Replace, Duplicate, Nudge, Position
                layoutCrop.setOnClickListener {
                    listener?.onCrop()
                }
                layoutRemove.setOnClickListener {
                    listener?.onRemove()
                }
                layoutDuplicate.setOnClickListener {
                    listener?.onDuplicate()
                }
                layoutReplaceImage.setOnClickListener {
                    listener?.onReplaceImage()
                }
                layoutFlip.setOnClickListener {
                    listener?.onFlip()
                }
                layoutNudge.setOnClickListener {
                    listener?.onNudge()
                }
                layoutOpacity.setOnClickListener {
                    listener?.onOpacity()
                }
                layoutUpdateText.setOnClickListener {
                    listener?.onUpdateText()
                }
                layoutPosition.setOnClickListener {
                    listener?.onPosition()
                }


                // Text
                layoutFont.setOnClickListener {
                    listener?.onFont()
                }
                layoutFontSize.setOnClickListener {
                    listener?.onFontSize()
                }
                layoutTextAlignment.setOnClickListener {
                    listener?.onTextAlignment()
                }
                layoutTextColor.setOnClickListener {
                    listener?.onTextColor()
                }
                layoutTextShadow.setOnClickListener {
                    listener?.onTextShadow()
                }
                layoutTextSpacing.setOnClickListener {
                    listener?.onTextSpacing()
                }
                layoutTextCurve.setOnClickListener {
                    listener?.onTextCurve()
                }
                layoutTextStroke.setOnClickListener {
                    listener?.onTextStroke()
                }


                // Shape Stroke, Color, Corner, OverlayMask, Segmentation
                layoutShapeStroke.setOnClickListener {
                    listener?.onShapeStroke()
                }
                layoutShapeColor.setOnClickListener {
                    listener?.onShapeColor()
                }
                layoutShapeCorner.setOnClickListener {
                    listener?.onShapeCorner()
                }
                layoutOverlayMasks.setOnClickListener {
                    listener?.onOverlayMasks()
                }
                layoutSegmentation.setOnClickListener {
                    listener?.onSegmentation()
                }


                // Background options, Image Stroke
                layoutChangeBackground.setOnClickListener {
                    listener?.onChangeBackground()
                }
                layoutClearBackground.setOnClickListener {
                    listener?.onClearBackground()
                }
                layoutImageStroke.setOnClickListener {
                    listener?.onImageStroke()
                }


                // StickerBlend
                layoutBlend.setOnClickListener {
                    listener?.onBlend()
                }
            }

            // Click listener for main menu
            layoutMainMenu.run {
                // Main-menu taps do not depend on the current selection; each one reaches the
                // listener whenever the main menu is visible.
                layoutSticker.setOnClickListener {
                    listener?.onToolPanel3()
                }
                layoutImage.setOnClickListener {
                    listener?.onToolPanel1()
                }
                layoutText.setOnClickListener {
                    listener?.onToolPanel2()
                }
                layoutBackground.setOnClickListener {
                    listener?.onToolPanel5()
                }
                layoutShapes.setOnClickListener {
                    listener?.onToolPanel6()
                }
                layoutOverlay.setOnClickListener {
                    listener?.onToolPanel4()
                }
                layoutFrames.setOnClickListener {
                    listener?.onToolPanel7()
                }
            }
        }

        // Only the release (ACTION_UP) of the back key is consumed, and only when a listener is
        // set. For example, back pressed down returns false; back released with a listener calls
        // onBackKeyPressed and returns true; back released with no listener returns false, so the
        // parent handles it. The view gets key events only while focused, which setViewState
        // arranges.
        setOnKeyListener(OnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // apply returns the listener itself, so the elvis branch runs only when listener
                // is null.
                listener?.apply { onBackKeyPressed() } ?: return@OnKeyListener false

                // Return true -> Don't perform any more processing of the key event
                // false -> Continue with propagation of the event (propagating it to the parent hierarchy of this view)
                return@OnKeyListener true
            }

            false
        })
    }

    /**
     * Background buttons depend on the model. Color shows clear, change and opacity. MediaImage
     * and Image add crop, filters and adjust to those three. None shows only change background.
     */
    private fun setupBackgroundEditMenu(data: EditorViewItemData.EditorViewBackgroundItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_background)
        // Brings up the detail menu and hides the main menu before the buttons are configured.
        showMainMenuHideDetail()
        // This must run before the isVisible = true lines. Otherwise buttons left visible by the
        // previously selected item would stay on screen.
        hideAllMenuItems()

        when(data.editorViewBackgroundModel) {
            is EditorViewBackgroundModel.Color -> {
                binding.layoutDetailMenu.layoutClearBackground.isVisible = true
                binding.layoutDetailMenu.layoutChangeBackground.isVisible = true
                binding.layoutDetailMenu.layoutOpacity.isVisible = true

                // executePendingBindings applies pending data-binding changes right away instead
                // of waiting for the next frame, so the new button set and title appear together.
                binding.refreshMenus()
                binding.executePendingBindings()
            }

            is EditorViewBackgroundModel.MediaImage -> {
                binding.layoutDetailMenu.layoutCrop.isVisible = true
                binding.layoutDetailMenu.layoutClearBackground.isVisible = true
                binding.layoutDetailMenu.layoutChangeBackground.isVisible = true
                binding.layoutDetailMenu.layoutOpacity.isVisible = true
                binding.layoutDetailMenu.layoutFilters.isVisible = true
                binding.layoutDetailMenu.layoutAdjust.isVisible = true

                binding.refreshMenus()
                binding.executePendingBindings()
            }

            is EditorViewBackgroundModel.Image -> {
                binding.layoutDetailMenu.layoutCrop.isVisible = true
                binding.layoutDetailMenu.layoutClearBackground.isVisible = true
                binding.layoutDetailMenu.layoutChangeBackground.isVisible = true
                binding.layoutDetailMenu.layoutOpacity.isVisible = true
                binding.layoutDetailMenu.layoutFilters.isVisible = true
                binding.layoutDetailMenu.layoutAdjust.isVisible = true

                binding.refreshMenus()
                binding.executePendingBindings()
            }

            is EditorViewBackgroundModel.None -> {
                // With no background set, the only button offered is the one that sets a
                // background.
                binding.layoutDetailMenu.layoutChangeBackground.isVisible = true

                binding.refreshMenus()
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Used for FrameItemSelected. It shows a fixed set of crop, remove, duplicate, replace,
     * opacity, flip, nudge, position, filters and adjust. It shares its title with the frame
     * overlay menu.
     */
    private fun setupFrameMaskEditMenu(data: EditorViewItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_frame)
        showMainMenuHideDetail()
        hideAllMenuItems()

        binding.layoutDetailMenu.layoutCrop.isVisible = true

        binding.layoutDetailMenu.layoutRemove.isVisible = true

        binding.layoutDetailMenu.layoutDuplicate.isVisible = true

        binding.layoutDetailMenu.layoutReplaceImage.isVisible = true

        binding.layoutDetailMenu.layoutOpacity.isVisible = true

        binding.layoutDetailMenu.layoutFlip.isVisible = true

        binding.layoutDetailMenu.layoutNudge.isVisible = true

        binding.layoutDetailMenu.layoutPosition.isVisible = true

        binding.layoutDetailMenu.layoutFilters.isVisible = true

        binding.layoutDetailMenu.layoutAdjust.isVisible = true

        binding.refreshMenus()
        binding.executePendingBindings()
    }

    /**
     * Overlay frames get a smaller set than frame masks: remove, duplicate, overlay masks,
     * opacity, nudge and position. Crop, replace, flip, filters and adjust are left out.
     */
    private fun setupFrameOverlayEditMenu(data: EditorViewItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_frame)
        showMainMenuHideDetail()
        hideAllMenuItems()

        binding.layoutDetailMenu.layoutRemove.isVisible = true

        binding.layoutDetailMenu.layoutDuplicate.isVisible = true

        binding.layoutDetailMenu.layoutOverlayMasks.isVisible = true

        binding.layoutDetailMenu.layoutOpacity.isVisible = true

        binding.layoutDetailMenu.layoutNudge.isVisible = true

        binding.layoutDetailMenu.layoutPosition.isVisible = true

        binding.refreshMenus()
        binding.executePendingBindings()
    }

    /**
     * Image items get everything a sticker gets except blend, plus replace, image stroke, filters,
     * adjust and segmentation.
     */
    private fun setupImageEditMenu(data: EditorViewItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_image)
        showMainMenuHideDetail()
        hideAllMenuItems()

        // Crop
        binding.layoutDetailMenu.layoutCrop.isVisible = true

        // Remove
        binding.layoutDetailMenu.layoutRemove.isVisible = true

        // Duplicate
        binding.layoutDetailMenu.layoutDuplicate.isVisible = true

        // Replace
        binding.layoutDetailMenu.layoutReplaceImage.isVisible = true

        // Opacity
        binding.layoutDetailMenu.layoutOpacity.isVisible = true

        // Image Stroke
        binding.layoutDetailMenu.layoutImageStroke.isVisible = true

        // Flip
        binding.layoutDetailMenu.layoutFlip.isVisible = true

        // Nudge
        binding.layoutDetailMenu.layoutNudge.isVisible = true

        // Position
        binding.layoutDetailMenu.layoutPosition.isVisible = true

        // Image Filter/Adjust
        binding.layoutDetailMenu.layoutFilters.isVisible = true
        binding.layoutDetailMenu.layoutAdjust.isVisible = true

        // Segmentation
        binding.layoutDetailMenu.layoutSegmentation.isVisible = true

        binding.refreshMenus()
        binding.executePendingBindings()
    }

    /**
     * Dispatches on the runtime type of the action. The first matching branch wins, so order only
     * matters if one action type extends another.
     */
    private fun setupMenuItems(action: EditorSelectionAction) {
        if (action is ImageItemSelected) {
            setupImageEditMenu(action.itemData)
        } else if (action is StickerItemSelected) {
            setupStickerEditMenu(action.itemData)
        } else if (action is TextItemSelected) {
            setupTextEditMenu(action.itemData)
        } else if (action is FrameItemSelected) {
            setupFrameMaskEditMenu(action.itemData)
        } else if (action is FrameOverlayItemSelected) {
            setupFrameOverlayEditMenu(action.itemData)
        } else if (action is BackgroundItemSelected) {
            setupBackgroundEditMenu(action.itemData)
        } else if (action is ShapeItemSelected) {
            setupShapeEditMenu(action.itemData)
        } else if (action is NoneSelected) {
            // With no selection, the main tool menu comes back. The title and detail buttons are
            // not reset, so they keep the last item's visibility until the next item is set up.
            binding.layoutDetailMenu.root.visibility = View.GONE
            binding.layoutMainMenu.root.visibility = View.VISIBLE
            binding.refreshMenus()
            binding.executePendingBindings()
        } else {
            // Any action not matched above hides both menus.
            binding.layoutDetailMenu.root.visibility = View.GONE
            binding.layoutMainMenu.root.visibility = View.GONE
        }
    }

    /**
     * Shapes get remove, duplicate, opacity, nudge, position, stroke and color. The corner button
     * depends on the shape type.
     */
    private fun setupShapeEditMenu(data: EditorViewItemData.EditorViewShapeItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_shape)
        showMainMenuHideDetail()
        hideAllMenuItems()

        // Remove
        binding.layoutDetailMenu.layoutRemove.isVisible = true

        // Duplicate
        binding.layoutDetailMenu.layoutDuplicate.isVisible = true

        // Opacity
        binding.layoutDetailMenu.layoutOpacity.isVisible = true

        // Nudge
        binding.layoutDetailMenu.layoutNudge.isVisible = true

        // Position
        binding.layoutDetailMenu.layoutPosition.isVisible = true

        // ShapeStroke
        binding.layoutDetailMenu.layoutShapeStroke.isVisible = true

        // ShapeColor
        binding.layoutDetailMenu.layoutShapeColor.isVisible = true

        // No else branch is needed, because hideAllMenuItems already hid the corner button.
        // Switching from a shape that allows corners to one that does not therefore removes it.
        if(data.shapeType.isCornerAllowed()) {
            // CornerRadius
            binding.layoutDetailMenu.layoutShapeCorner.isVisible = true
        }

        binding.refreshMenus()
        binding.executePendingBindings()
    }

    /**
     * Stickers get crop, remove, duplicate, opacity, flip, nudge, position and blend. They get no
     * replace, filters or adjust.
     */
    private fun setupStickerEditMenu(data: EditorViewItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_sticker)
        showMainMenuHideDetail()
        hideAllMenuItems()

        // Crop
        binding.layoutDetailMenu.layoutCrop.isVisible = true

        // Remove
        binding.layoutDetailMenu.layoutRemove.isVisible = true

        // Duplicate
        binding.layoutDetailMenu.layoutDuplicate.isVisible = true

        // Opacity
        binding.layoutDetailMenu.layoutOpacity.isVisible = true

        // Flip
        binding.layoutDetailMenu.layoutFlip.isVisible = true

        // Nudge
        binding.layoutDetailMenu.layoutNudge.isVisible = true

        // Position
        binding.layoutDetailMenu.layoutPosition.isVisible = true

        // Sticker Blend
        binding.layoutDetailMenu.layoutBlend.isVisible = true

        binding.refreshMenus()
        binding.executePendingBindings()
    }

    /**
     * Text items get the shared remove, duplicate, opacity, nudge and position buttons, plus
     * update text and all eight text styling buttons.
     */
    private fun setupTextEditMenu(data: EditorViewItemData.EditorViewTextItemData) {
        binding.layoutDetailMenu.titleText.text = resources.getString(R.string.toolbar_title_edit_text)

        showMainMenuHideDetail()

        // Default is hide all menu items. Some of menu item will visible depend on ItemData
        hideAllMenuItems()

        // Remove
        binding.layoutDetailMenu.layoutRemove.isVisible = true

        // Duplicate
        binding.layoutDetailMenu.layoutDuplicate.isVisible = true

        // Opacity
        binding.layoutDetailMenu.layoutOpacity.isVisible = true

        // Nudge
        binding.layoutDetailMenu.layoutNudge.isVisible = true

        // Position
        binding.layoutDetailMenu.layoutPosition.isVisible = true

        // Update
        binding.layoutDetailMenu.layoutUpdateText.isVisible = true

        // Font
        binding.layoutDetailMenu.layoutFont.isVisible = true

        // Font Size
        binding.layoutDetailMenu.layoutFontSize.isVisible = true

        // Alignment
        binding.layoutDetailMenu.layoutTextAlignment.isVisible = true

        // Line Spacing
        binding.layoutDetailMenu.layoutTextSpacing.isVisible = true

        // Shadow
        binding.layoutDetailMenu.layoutTextShadow.isVisible = true

        // Color ( Text Color )
        binding.layoutDetailMenu.layoutTextColor.isVisible = true

        // Stroke
        binding.layoutDetailMenu.layoutTextStroke.isVisible = true

        // Curve
        binding.layoutDetailMenu.layoutTextCurve.isVisible = true

        binding.refreshMenus()
        binding.executePendingBindings()
    }

    /**
     * Hides all 28 detail-menu buttons that have click listeners. The header areas and title are
     * left alone. Any new button shown by a setup function must also be hidden here, or it stays
     * visible when a different item kind is selected.
     */
    fun hideAllMenuItems() {
        // Crop, Replace, Duplicate, Nudge, Position
        binding.layoutDetailMenu.run {
            AppHelpers.hide(layoutCrop)

            AppHelpers.hide(layoutRemove)

            AppHelpers.hide(layoutDuplicate)

            AppHelpers.hide(layoutReplaceImage)

            AppHelpers.hide(layoutOpacity)

            AppHelpers.hide(layoutFlip)

            AppHelpers.hide(layoutNudge)

            AppHelpers.hide(layoutPosition)

            AppHelpers.hide(layoutUpdateText)
        }


        // Text
        binding.layoutDetailMenu.run {
            AppHelpers.hide(layoutFont)

            AppHelpers.hide(layoutFontSize)

            AppHelpers.hide(layoutTextAlignment)

            AppHelpers.hide(layoutTextSpacing)

            AppHelpers.hide(layoutTextShadow)

            AppHelpers.hide(layoutTextColor)

            AppHelpers.hide(layoutTextStroke)

            AppHelpers.hide(layoutTextCurve)
        }


        // Background, Shape Color, Corner, Stroke, Image Stroke
        binding.layoutDetailMenu.run {
            AppHelpers.hide(layoutChangeBackground)
            AppHelpers.hide(layoutClearBackground)

            AppHelpers.hide(layoutShapeColor)

            AppHelpers.hide(layoutShapeCorner)

            AppHelpers.hide(layoutShapeStroke)

            AppHelpers.hide(layoutImageStroke)
        }


        // Filters, Adjust, Blend, OverlayMask, Segmentation
        binding.layoutDetailMenu.run {
            AppHelpers.hide(layoutFilters)
            AppHelpers.hide(layoutAdjust)

            AppHelpers.hide(layoutBlend)

            AppHelpers.hide(layoutOverlayMasks)

            AppHelpers.hide(layoutSegmentation)
        }
    }

    /**
     * Shows the detail menu root and hides the main menu root. Each item setup function calls this
     * first, and setupMenuItems does the reverse for NoneSelected.
     */
    fun showMainMenuHideDetail() {
        AppHelpers.show(binding.layoutDetailMenu.root)
        AppHelpers.hide(binding.layoutMainMenu.root)
    }

    /**
     * When the state equals the stored one (by ==), the call returns early. The menus are not
     * rebuilt, the replace or update callbacks do not fire again and focus is not requested.
     */
    fun setViewState(selectedMenuState: EditorSelectionAction) {
        if (menuState == selectedMenuState) {
            return
        }

        menuState = selectedMenuState
        setupMenuItems(selectedMenuState)

        // A replace-image state opens replacement straight away, as if the replace button had been
        // tapped.
        if (selectedMenuState is ImageReplaceSelected) {
            listener?.apply {
                onReplaceImage()
            }
        }

        // An update-text state starts text editing straight away in the same way.
        if (selectedMenuState is UpdateTextSelected) {
            listener?.apply {
                onUpdateText()
            }
        }

        // For ItemDataUpdated, bindings are flushed again after setupMenuItems has run.
        if (selectedMenuState is ItemDataUpdated) {
            binding.refreshMenus()
            binding.executePendingBindings()
        }

        // Focus is taken after every applied state so the key listener from init receives the back
        // key. Focusable-in-touch-mode is needed for requestFocus to succeed while the device is
        // in touch mode.
        isFocusableInTouchMode = true
        requestFocus()
    }

    /**
     * Replaces any earlier listener. Before the first call, taps do nothing and the back key goes
     * to the parent.
     */
    fun setListener(listener: EditMenuListener) {
        this.listener = listener
    }

    /**
     * Holds one callback per button: the detail-menu actions, seven numbered main-menu tool panels
     * and the back key. The view only calls these methods; implementers decide what each one does.
     */
    interface EditMenuListener {
        // Detail menu
        fun onClose()
        fun onBack()
        /**
         * Called from the replace button and also from setViewState when it applies an
         * ImageReplaceSelected state.
         */
        fun onReplaceImage()
        /**
         * Called from the update-text button and also from setViewState when it applies an
         * UpdateTextSelected state.
         */
        fun onUpdateText()
        fun onRemove()
        fun onDuplicate()
        fun onCrop()
        fun onOpacity()
        fun onFlip()
        fun onNudge()
        fun onFont()
        fun onFontSize()
        fun onSegmentation()
        fun onTextAlignment()
        fun onTextSpacing()
        fun onTextShadow()
        fun onPosition()
        fun onTextColor()
        fun onTextStroke()
        fun onTextCurve()
        fun onShapeColor()
        fun onShapeCorner()
        fun onShapeStroke()
        fun onImageStroke()
        fun onFilters()
        fun onAdjust()
        fun onBlend()
        fun onOverlayMasks()
        fun onChangeBackground()
        fun onClearBackground()

        // Main menu
        fun onToolPanel1()
        fun onToolPanel2()
        fun onToolPanel3()
        fun onToolPanel4()
        fun onToolPanel5()
        fun onToolPanel6()
        fun onToolPanel7()

        // Back key
        fun onBackKeyPressed()
    }
}
