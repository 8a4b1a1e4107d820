/*
 * Hosts the editor's bottom panel, where every tool controller (crop, opacity, text, shape,
 * filter, mask and others) lives in one inflated layout as a child of this FrameLayout.
 * setViewState is the single entry point: it passes the selected action to the item edit menu,
 * hides every controller and clears the item it held, then shows and binds only the controller
 * whose action type matched. The item data carried by the action is copied into that controller's
 * fields and seek bars, and some controllers also get a bind-time callback on their listener. The
 * set…Listener methods only forward a listener to the matching child, so the host wires callbacks
 * here rather than through the child views. Ten controllers are also exposed as properties taken
 * from the binding in init.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.hasPlaceHolder
import com.bramerel.editor.feature_adjust.AdjustControllerView
import com.bramerel.editor.feature_filters.FilterControllerView
import com.bramerel.editor.feature_fonts.FontControllerView
import com.bramerel.editor.feature_segmentation.SegmentationControllerView
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing.LineSpacingControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner.ShapeCornerControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView
import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView
import app.databinding2.ControllersBaseBinding
import app.databinding2.MaskPreviewBinding
import app.filter.FilterPanelMode
import editor.listeners.MaskItem
import editor.listeners.OverlayMasksIndexListener
import editor.selection.EditorSelectionAction

/**
 * A FrameLayout built from XML. The constructor passes 0 as defStyleAttr, so no theme default
 * style attribute is applied.
 */
class MainBottomControllerView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

  /**
   * Inflated with attach set to true, so the layout's root becomes a child of this view. It must
   * stay declared above the init block, because Kotlin runs property initializers and init blocks
   * in source order, and init reads binding.
   */
  val binding: ControllersBaseBinding =
      ImageBindingAdapters.inflate(this, R.layout.view_main_bottom_controller, true) as ControllersBaseBinding

  /**
   * This property and the nine below it point to the same objects as the binding's fields,
   * assigned once in init. They let callers reach these controllers without going through binding,
   * and setViewState uses binding directly, so both paths touch the same views.
   */
  val filterControllerView: FilterControllerView

  val adjustControllerView: AdjustControllerView

  val fontControllerView: FontControllerView

  val segmentationControllerView: SegmentationControllerView

  val textColorControllerView: TextColorControllerView

  val textStrokeControllerView: TextStrokeControllerView

  val textShadowControllerView: TextShadowControllerView

  val shapeColorControllerView: ShapeColorControllerView

  val shapeStrokeControllerView: ShapeStrokeControllerView

  val imageStrokeControllerView: ImageStrokeControllerView

  /**
   * Copies each exposed controller out of the already-inflated binding; none of these properties
   * can be read before this block runs.
   */
  init {
    filterControllerView = binding.filterController
    adjustControllerView = binding.adjustController
    fontControllerView = binding.fontController
    segmentationControllerView = binding.segmentationController
    textColorControllerView = binding.textColorController
    textStrokeControllerView = binding.textStrokeController
    textShadowControllerView = binding.textShadowController
    shapeColorControllerView = binding.shapeColorController
    shapeStrokeControllerView = binding.shapeStrokeController
    imageStrokeControllerView = binding.imageStrokeController
  }

  /**
   * Rebuilds the panel for one selection. Step one resets all nineteen controllers whatever the
   * action, so a controller left visible by an earlier call never stays on screen next to the new
   * one. Step two runs at most one branch, chosen by the action's runtime type. An action that
   * matches no branch leaves every controller hidden, though the edit menu still receives it. For
   * example, a call with OpacitySelected after FlipSelected hides the flip controller, nulls its
   * item and then shows only the opacity controller.
   */
  fun setViewState(selectedMenuState: EditorSelectionAction) {
    if (selectedMenuState == null) {
      return
    }
    // The edit menu is updated before the controllers are reset and receives every action,
    // including ones that match no branch below.
    binding.itemEditMenu.setViewState(selectedMenuState)

    // Hide every controller before showing the one for the selected menu.
    val cropController = binding.cropController
    // The crop branch below does not set visibility itself; it hands the whole action to
    // bindMenuState, so after this reset any showing of crop depends on that call.
    cropController.binding.root.visibility = View.GONE
    cropController.item = null
    val opacityController = binding.opacityController
    opacityController.binding.root.visibility = View.GONE
    opacityController.editorViewItemData = null
    val flipController = binding.flipController
    flipController.binding.root.visibility = View.GONE
    flipController.item = null
    val nudgeController = binding.nudgeController
    nudgeController.binding.root.visibility = View.GONE
    nudgeController.editorViewItemData = null
    val positionController = binding.positionController
    positionController.binding.root.visibility = View.GONE
    // The position controller holds lists and an id instead of a single item, so its reset empties
    // both lists and sets selectedItemId to 0 in place of nulling an item.
    positionController.currentPositionItemIdList.clear()
    positionController.forwardIdList.clear()
    positionController.selectedItemId = 0
    val fontController = binding.fontController
    fontController.binding.root.visibility = View.GONE
    fontController.textItem = null
    val fontSizeController = binding.fontSizeController
    fontSizeController.binding.root.visibility = View.GONE
    fontSizeController.textItem = null
    val alignmentController = binding.alignmentController
    alignmentController.binding.root.visibility = View.GONE
    alignmentController.textItem = null
    val lineSpacingController = binding.lineSpacingController
    lineSpacingController.binding.root.visibility = View.GONE
    lineSpacingController.editorViewItemData = null
    val textShadowController = binding.textShadowController
    textShadowController.binding.root.visibility = View.GONE
    textShadowController.textItem = null
    val textColorController = binding.textColorController
    textColorController.binding.root.visibility = View.GONE
    textColorController.textItem = null
    val textStrokeController = binding.textStrokeController
    textStrokeController.binding.root.visibility = View.GONE
    textStrokeController.textItem = null
    val textCurveController = binding.textCurveController
    textCurveController.binding.root.visibility = View.GONE
    textCurveController.textItem = null
    val shapeColorController = binding.shapeColorController
    shapeColorController.binding.root.visibility = View.GONE
    shapeColorController.selectedShapeItem = null
    val shapeCornerController = binding.shapeCornerController
    shapeCornerController.binding.root.visibility = View.GONE
    shapeCornerController.shapeItem = null
    val shapeStrokeController = binding.shapeStrokeController
    shapeStrokeController.binding.root.visibility = View.GONE
    shapeStrokeController.shapeItem = null
    val imageStrokeController = binding.imageStrokeController
    imageStrokeController.binding.root.visibility = View.GONE
    imageStrokeController.imageItem = null
    val filterController = binding.filterController
    filterController.binding.root.visibility = View.GONE
    filterController.itemData = null
    // panelMode is cleared as well as itemData; the filter branch always sets it back to
    // FILTER_LIST, so the filter panel opens in the same mode each time it is shown.
    filterController.panelMode = null
    val snapVibrator = filterController.tabRecyclerSync
    // The scroll and tab listeners are removed only when isAttached is true, and the flag is then
    // cleared. Hiding an already hidden filter controller therefore makes no listener calls, and
    // the flag is false again before the filter branch calls attach().
    if (snapVibrator != null && snapVibrator.isAttached) {
      snapVibrator.recyclerView.removeOnScrollListener(snapVibrator.scrollListener)
      snapVibrator.tabLayout.removeOnTabSelectedListener(snapVibrator.tabSelectedListener)
      snapVibrator.isAttached = false
    }
    val adjustController = binding.adjustController
    adjustController.binding.root.visibility = View.GONE
    adjustController.selectedItem = null
    val blendController = binding.blendController
    blendController.binding.root.visibility = View.GONE
    blendController.item = null
    val overlayMasksController = binding.overlayMasksController
    overlayMasksController.binding.root.visibility = View.GONE
    overlayMasksController.editorViewItemData = null
    val segmentationController = binding.segmentationController
    segmentationController.binding.root.visibility = View.GONE
    segmentationController.selectedImage = null

    // Crop is the only branch that passes the action itself to the controller instead of reading
    // its itemData here.
    if (selectedMenuState is EditorSelectionAction.ImageCropSelected) {
      binding.cropController.bindMenuState(selectedMenuState)
    } else if (selectedMenuState is EditorSelectionAction.OpacitySelected) {
      val opacitySelected: EditorSelectionAction.OpacitySelected = selectedMenuState
      val view = binding.opacityController
      view.binding.root.visibility = View.VISIBLE
      // The seek bar takes an Int, so toInt truncates toward zero: an opacity of 72.9 shows as 72.
      // The seek bar is set before editorViewItemData, so the item is in place only after the
      // progress has been written.
      view.binding.seekBar.progress = opacitySelected.itemData.opacity.toInt()
      view.editorViewItemData = opacitySelected.itemData
      // Setting isFocusableInTouchMode also makes the view focusable, which requestFocus needs in
      // order to succeed while the device is in touch mode. Every branch below except crop repeats
      // this pair so the newly shown controller takes focus.
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.FlipSelected) {
      val flipSelected: EditorSelectionAction.FlipSelected = selectedMenuState
      val view = binding.flipController
      view.binding.root.visibility = View.VISIBLE
      view.item = flipSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.NudgeSelected) {
      val nudgeSelected: EditorSelectionAction.NudgeSelected = selectedMenuState
      val view = binding.nudgeController
      view.binding.root.visibility = View.VISIBLE
      view.editorViewItemData = nudgeSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.PositionSelected) {
      val positionSelected: EditorSelectionAction.PositionSelected = selectedMenuState
      val view = binding.positionController
      view.binding.root.visibility = View.VISIBLE
      // The reset already emptied these lists. Both are then filled with the same ids from the
      // action, so forwardIdList starts as an exact copy of currentPositionItemIdList. A duplicate
      // id in the action's list appears twice in each.
      view.currentPositionItemIdList.clear()
      view.currentPositionItemIdList.addAll(positionSelected.positionItemIdList)
      view.forwardIdList.clear()
      view.forwardIdList.addAll(positionSelected.positionItemIdList)
      // Overwrites the 0 written by the reset with the action's selected id.
      view.selectedItemId = positionSelected.selectedItemId
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.FontSelected) {
      val fontSelected: EditorSelectionAction.FontSelected = selectedMenuState
      val view = binding.fontController
      val itemData: EditorViewItemData.EditorViewTextItemData = fontSelected.itemData
      view.binding.root.visibility = View.VISIBLE
      // textItem is assigned before the listener call, so the listener sees the controller already
      // bound to this item. The safe call skips the notification when no listener is set.
      view.textItem = itemData
      view.listener?.onTextItemEdit(itemData)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.FontSizeSelected) {
      val fontSizeSelected: EditorSelectionAction.FontSizeSelected = selectedMenuState
      val view = binding.fontSizeController
      view.binding.root.visibility = View.VISIBLE
      // Text size in pixels is truncated to the seek bar's Int progress, so 24.6 px shows as 24.
      view.binding.seekBar.progress = fontSizeSelected.itemData.textSizeInPixel.toInt()
      view.textItem = fontSizeSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.TextAlignmentSelected) {
      val textAlignmentSelected: EditorSelectionAction.TextAlignmentSelected = selectedMenuState
      val view = binding.alignmentController
      view.binding.root.visibility = View.VISIBLE
      view.textItem = textAlignmentSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
      // updateAlignment runs last and receives the item's current alignment, after textItem has
      // been set.
      view.updateAlignment(textAlignmentSelected.itemData.textAlignment)
    } else if (selectedMenuState is EditorSelectionAction.TextSpacingSelected) {
      val textSpacingSelected: EditorSelectionAction.TextSpacingSelected = selectedMenuState
      val view = binding.lineSpacingController
      view.binding.root.visibility = View.VISIBLE
      // Two seek bars share one controller: seekBarSecond carries line spacing and seekBarFirst
      // carries letter spacing, each truncated with toInt.
      view.binding.seekBarSecond.progress = textSpacingSelected.itemData.lineSpacing.toInt()
      view.binding.seekBarFirst.progress = textSpacingSelected.itemData.letterSpacing.toInt()
      view.editorViewItemData = textSpacingSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.TextShadowSelected) {
      val textShadowSelected: EditorSelectionAction.TextShadowSelected = selectedMenuState
      val view = binding.textShadowController
      view.binding.root.visibility = View.VISIBLE
      val data = textShadowSelected.itemData
      view.textItem = data
      // Shadow and stroke use onTextItemChanged, while the color branch below uses
      // onTextItemSelected; each calls only the method its controller's listener type offers for
      // binding.
      view.listener?.onTextItemChanged(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.TextColorSelected) {
      val textColorSelected: EditorSelectionAction.TextColorSelected = selectedMenuState
      val view = binding.textColorController
      view.binding.root.visibility = View.VISIBLE
      val data = textColorSelected.itemData
      view.textItem = data
      view.listener?.onTextItemSelected(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.TextStrokeSelected) {
      val textStrokeSelected: EditorSelectionAction.TextStrokeSelected = selectedMenuState
      val view = binding.textStrokeController
      view.binding.root.visibility = View.VISIBLE
      val data = textStrokeSelected.itemData
      view.textItem = data
      view.listener?.onTextItemChanged(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.TextCurveSelected) {
      val textCurveSelected: EditorSelectionAction.TextCurveSelected = selectedMenuState
      val view = binding.textCurveController
      view.binding.root.visibility = View.VISIBLE
      // Curve value is truncated to the seek bar's Int progress like the other sliders here.
      view.binding.seekBar.progress = textCurveSelected.itemData.textCurve.toInt()
      view.textItem = textCurveSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.ShapeStrokeSelected) {
      val shapeStrokeSelected: EditorSelectionAction.ShapeStrokeSelected = selectedMenuState
      val view = binding.shapeStrokeController
      view.binding.root.visibility = View.VISIBLE
      val data = shapeStrokeSelected.itemData
      view.shapeItem = data
      // This controller keeps its listener in shapeStrokeControllerViewListener rather than
      // listener, and it is notified only after shapeItem is assigned.
      view.shapeStrokeControllerViewListener?.onShapeSelected(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.ShapeCornerSelected) {
      val shapeCornerSelected: EditorSelectionAction.ShapeCornerSelected = selectedMenuState
      val view = binding.shapeCornerController
      view.binding.root.visibility = View.VISIBLE
      // Corner radius is truncated to an Int; a radius of 12.8 shows as 12.
      view.binding.seekBar.progress = shapeCornerSelected.itemData.shapeCornerRadius.toInt()
      view.shapeItem = shapeCornerSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.ShapeColorSelected) {
      val shapeColorSelected: EditorSelectionAction.ShapeColorSelected = selectedMenuState
      val view = binding.shapeColorController
      view.binding.root.visibility = View.VISIBLE
      val data = shapeColorSelected.itemData
      view.selectedShapeItem = data
      view.listener?.onShapeItemChanged(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.ImageStrokeSelected) {
      val imageStrokeSelected: EditorSelectionAction.ImageStrokeSelected = selectedMenuState
      val view = binding.imageStrokeController
      view.binding.root.visibility = View.VISIBLE
      // The colour list inside the stroke controller is scrolled back to its first entry each time
      // this panel is shown, before the item is bound.
      view.binding.colorController.binding.recyclerView.scrollToPosition(0)
      val data = imageStrokeSelected.itemData
      view.imageItem = data
      view.listener?.onImageItemChanged(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.FilterSelected) {
      val filterSelected: EditorSelectionAction.FilterSelected = selectedMenuState
      val view = binding.filterController
      val itemData: EditorViewItemData = filterSelected.itemData
      view.binding.root.visibility = View.VISIBLE
      view.itemData = itemData
      // Always opens on the filter list, replacing the null written by the reset.
      view.panelMode = FilterPanelMode.FILTER_LIST
      view.listener?.onItemDataBound(itemData)
      // attach is called after the item is bound and the listener notified; the safe call does
      // nothing when tabRecyclerSync is null.
      view.tabRecyclerSync?.attach()
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.AdjustSelected) {
      val adjustSelected: EditorSelectionAction.AdjustSelected = selectedMenuState
      val view = binding.adjustController
      val itemData: EditorViewItemData = adjustSelected.itemData
      view.binding.root.visibility = View.VISIBLE
      view.selectedItem = itemData
      view.listener?.onItemDataBound(itemData)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.BlendModeSelected) {
      val blendModeSelected: EditorSelectionAction.BlendModeSelected = selectedMenuState
      val view = binding.blendController
      view.binding.root.visibility = View.VISIBLE
      val data = blendModeSelected.itemData
      view.item = data
      view.listener?.onItemSelected(data)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    } else if (selectedMenuState is EditorSelectionAction.FrameOverlayMasksEditSelected) {
      val frameOverlayMasksEditSelected: EditorSelectionAction.FrameOverlayMasksEditSelected = selectedMenuState
      val view = binding.overlayMasksController
      view.binding.root.visibility = View.VISIBLE
      view.editorViewItemData = frameOverlayMasksEditSelected.itemData
      view.isFocusableInTouchMode = true
      view.requestFocus()
      // Mask previews are rebuilt only for frame overlay data. Other item types keep the
      // controller visible and bound but add no preview rows.
      val itemData = frameOverlayMasksEditSelected.itemData
      val selectedIndex = frameOverlayMasksEditSelected.selectedMaskIndex
      if (itemData is EditorViewItemData.EditorViewFrameOverlayItemData) {
        val maskItems = ArrayList<MaskItem>()
        // One MaskItem is made per holder, marked selected only where its index equals
        // selectedIndex. With three holders and selectedIndex 1, the flags are false, true, false.
        // An index outside the list marks none as selected.
        itemData.frameOverlayMaskImageItemHolders.forEachIndexed { index, holder ->
          maskItems.add(MaskItem(holder.imageUri, index == selectedIndex))
        }
        // The container is emptied first, so repeated calls for the same action replace the
        // previews instead of adding to them.
        view.binding.root.findViewById<android.view.ViewGroup>(R.id.linearLayoutOverlayMasks).removeAllViews()
        maskItems.forEachIndexed { index, maskItem ->
          val previewBinding = ImageBindingAdapters.inflate(
              view, R.layout.view_overlay_masks_preview_item, false) as MaskPreviewBinding
          view.binding.root.findViewById<android.view.ViewGroup>(R.id.linearLayoutOverlayMasks).addView(previewBinding.root)
          // Each row's click listener is built with that row's own index and the controller, so
          // tapping a preview refers back to its position in the holder list.
          previewBinding.root.setOnClickListener(OverlayMasksIndexListener(view, index))
          previewBinding.setItem(maskItem)
          // Applies the pending data binding now, so the row shows its image and selection state
          // as soon as it is added.
          previewBinding.executePendingBindings()
        }
      }
      val frameItemData = frameOverlayMasksEditSelected.itemData
      // Opens the picker automatically only when the selected mask still has a placeholder and
      // this action has not opened it yet. selectedMaskIndex must be a valid index into the
      // holders, or the list lookup throws. Because of the short-circuit, the lookup is skipped
      // for data that is not a frame overlay.
      if (frameItemData is EditorViewItemData.EditorViewFrameOverlayItemData
          && frameItemData.frameOverlayMaskImageItemHolders[frameOverlayMasksEditSelected.selectedMaskIndex].hasPlaceHolder()
          && !frameOverlayMasksEditSelected.pickerOpened) {
        // The flag is stored on the action object and set before onApply. A later setViewState
        // call with the same action instance, for example after a rebind, will not call onApply a
        // second time, but a new action instance will.
        frameOverlayMasksEditSelected.pickerOpened = true
        view.listener?.onApply()
      }
    } else if (selectedMenuState is EditorSelectionAction.SegmentationSelected) {
      val segmentationSelected: EditorSelectionAction.SegmentationSelected = selectedMenuState
      val view = binding.segmentationController
      // Segmentation accepts only image item data, as the declared type shows; the item is stored
      // in selectedImage, which the reset cleared to null.
      val itemData: EditorViewItemData.EditorViewImageItemData = segmentationSelected.itemData
      view.binding.root.visibility = View.VISIBLE
      view.selectedImage = itemData
      view.listener?.onItemDataBound(itemData)
      view.isFocusableInTouchMode = true
      view.requestFocus()
    }
  }

  /**
   * Each set…Listener method forwards its argument to the matching child's setListener and keeps
   * no reference here. They can be called before or after setViewState and do not change
   * visibility.
   */
  fun setAdjustControllerViewListener(adjustControllerViewListener: AdjustControllerView.AdjustControllerListener) {
    binding.adjustController.setListener(adjustControllerViewListener)
  }

  fun setAlignmentControllerViewListener(textAlignmentControllerView: AlignmentControllerView.AlignmentListener) {
    binding.alignmentController.setListener(textAlignmentControllerView)
  }

  fun setBlendControllerViewListener(blendControllerViewListener: BlendControllerView.BlendListener) {
    binding.blendController.setListener(blendControllerViewListener)
  }

  fun setCropControllerViewListener(cropControllerViewListener: CropControllerView.CropListener) {
    binding.cropController.setListener(cropControllerViewListener)
  }

  /**
   * The edit menu's listener is set here too, though the menu is never hidden by setViewState.
   */
  fun setEditMenuViewListener(editMenuViewListener: ItemEditMenuView.EditMenuListener) {
    binding.itemEditMenu.setListener(editMenuViewListener)
  }

  /**
   * The filter listener is the same object type whose onItemDataBound is called by the filter
   * branch of setViewState.
   */
  fun setFilterControllerViewListener(filterControllerViewListener: FilterControllerView.Listener) {
    binding.filterController.setListener(filterControllerViewListener)
  }

  fun setFlipControllerViewListener(flipControllerViewListener: FlipControllerView.FlipControllerListener) {
    binding.flipController.setListener(flipControllerViewListener)
  }

  /**
   * Forwards the font listener whose type supplies the onTextItemEdit call made when the font
   * branch is shown.
   */
  fun setFontControllerViewLister(fontControllerViewListener: FontControllerView.FontListener) {
    binding.fontController.setListener(fontControllerViewListener)
  }

  fun setFontSizeControllerViewListener(fontSizeControllerViewListener: FontSizeControllerView.FontSizeControllerListener) {
    binding.fontSizeController.setListener(fontSizeControllerViewListener)
  }

  /**
   * The image stroke listener's type supplies onImageItemChanged, which setViewState calls after
   * binding an image item.
   */
  fun setImageStrokeControllerViewListener(imageStrokeControllerViewListener: ImageStrokeControllerView.ImageStrokeControllerListener) {
    binding.imageStrokeController.setListener(imageStrokeControllerViewListener)
  }

  fun setNudgeControllerViewListener(nudgeControllerViewListener: NudgeControllerView.NudgeListener) {
    binding.nudgeController.setListener(nudgeControllerViewListener)
  }

  fun setOpacityControllerViewListener(opacityControllerViewListener: OpacityControllerView.OpacityListener) {
    binding.opacityController.setListener(opacityControllerViewListener)
  }

  /**
   * The overlay masks listener's type supplies onApply, which setViewState calls when it opens the
   * mask picker automatically.
   */
  fun setOverlayMasksControllerViewListener(overlayMasksControllerViewListener: OverlayMasksControllerView.OverlayMasksListener) {
    binding.overlayMasksController.setListener(overlayMasksControllerViewListener)
  }

  /**
   * The position listener is forwarded unchanged; setViewState fills the position controller's
   * lists but does not notify this listener.
   */
  fun setPositionControllerViewListener(positionControllerViewListener: PositionControllerView.PositionListener) {
    binding.positionController.setListener(positionControllerViewListener)
  }

  /**
   * The segmentation listener's type supplies onItemDataBound, which setViewState calls once the
   * image item is stored.
   */
  fun setSegmentationControllerViewLister(segmentationControllerViewListener: SegmentationControllerView.SegmentationListener) {
    binding.segmentationController.setListener(segmentationControllerViewListener)
  }

  /**
   * Routes the text shadow controller's listener; its type supplies onTextItemChanged, used in the
   * shadow branch.
   */
  fun setShadowControllerViewLister(shadowControllerViewListener: TextShadowControllerView.Listener) {
    binding.textShadowController.setListener(shadowControllerViewListener)
  }

  fun setShapeColorControllerViewListener(shapeColorControllerViewListener: ShapeColorControllerView.ShapeColorListener) {
    binding.shapeColorController.setListener(shapeColorControllerViewListener)
  }

  /**
   * The shape corner controller receives no bind-time callback from setViewState; only its seek
   * bar and shapeItem are set there.
   */
  fun setShapeCornerControllerViewListener(
      shapeCornerControllerViewListener: ShapeCornerControllerView.Listener) {
    binding.shapeCornerController.setListener(shapeCornerControllerViewListener)
  }

  /**
   * Goes through setListener, while setViewState calls shapeStrokeControllerViewListener on the
   * same controller.
   */
  fun setShapeStrokeControllerViewListener(shapeStrokeControllerViewListener: ShapeStrokeControllerView.Listener) {
    binding.shapeStrokeController.setListener(shapeStrokeControllerViewListener)
  }

  fun setSpacingControllerViewListener(lineSpacingControllerView: LineSpacingControllerView.Listener) {
    binding.lineSpacingController.setListener(lineSpacingControllerView)
  }

  /**
   * The text color listener's type supplies onTextItemSelected, which the color branch calls after
   * binding.
   */
  fun setTextColorControllerViewListener(textColorControllerViewListener: TextColorControllerView.Listener) {
    binding.textColorController.setListener(textColorControllerViewListener)
  }

  fun setTextCurveControllerViewListener(textCurveControllerViewListener: TextCurveControllerView.Listener) {
    binding.textCurveController.setListener(textCurveControllerViewListener)
  }

  /**
   * Last of the forwarding setters; like the others it replaces only the text stroke controller's
   * listener and leaves the rest untouched.
   */
  fun setTextStrokeControllerViewListener(textStrokeControllerViewListener: TextStrokeControllerView.Listener) {
    binding.textStrokeController.setListener(textStrokeControllerViewListener)
  }
}
