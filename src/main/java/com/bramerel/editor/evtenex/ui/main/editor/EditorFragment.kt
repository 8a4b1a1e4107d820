/*
 * Hosts the image editor screen: it starts the project load, connects the editor and per-tool view
 * models to the layout, and sets a listener on each toolbar and bottom-controller section. Four
 * view models are scoped to the navigation_editor graph and shared with other destinations of that
 * graph, such as the save-and-exit dialog; the tool view models belong to this fragment alone.
 * Loading begins in onCreate, the binding exists only from onViewCreated to onDestroyView, and
 * every observer is tied to the view lifecycle, so a recreated view registers fresh ones. Back
 * presses open the save-and-exit dialog with a rendered preview, and other screens send results
 * back through keyed navigation results.
 */
package com.bramerel.editor.evtenex.ui.main.editor

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramerel.editor.feature_adjust.AdjustControllerViewModel
import com.bramerel.editor.feature_filters.FilterControllerViewModel
import com.bramerel.editor.feature_fonts.FontControllerViewModel
import com.bramerel.editor.feature_segmentation.SegmentationControllerViewModel
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerViewModel
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerViewModel
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerViewModel
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerViewModel
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerViewModel
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerViewModel
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.EditorBinding as FragmentEditorBinding
import app.background.colors.ChangeObserver as EditorBindingObserver
import editor.callbacks.EditorCropListener
import editor.callbacks.EditorFragmentArgs
import editor.callbacks.EditorItemListener
import editor.callbacks.EditorOpacityListener
import editor.callbacks.FlipActionListener
import editor.callbacks.EditMenuActions
import editor.callbacks.OverlayAddedHandler
import editor.callbacks.ToolbarActionController
import editor.callbacks.FontSelectionListener
import editor.callbacks.TextEditResultHandler
import editor.callbacks.ShapeSelectedHandler
import editor.callbacks.ShapeStrokeListener
import editor.callbacks.ShapeColorListener
import editor.callbacks.ShapeCornerListener
import editor.callbacks.TextColorListener
import editor.callbacks.TextShadowListener
import editor.callbacks.TextStrokeListener
import editor.callbacks.TextCurveCallback
import editor.callbacks.LineSpacingListener
import editor.callbacks.NudgeListener
import editor.callbacks.PositionControllerListener
import editor.callbacks.SegmentationListener
import editor.callbacks.AdjustListener
import editor.callbacks.FilterListener
import editor.callbacks.ImageStrokeListener
import editor.callbacks.EditorFragmentMaskListener
import editor.callbacks.StickerSelectedHandler
import editor.callbacks.FrameSelectionHandler
import editor.callbacks.ImageSelectionHandler
import editor.callbacks.MediaSelectionHandler
import editor.callbacks.AlignmentControllerHandler
import editor.callbacks.BlendControllerHandler
import editor.callbacks.EditorFontSizeListener
import editor.callbacks.LoadProjectCoroutine
import editor.callbacks.EditorNewItemHandler
import editor.callbacks.EditorFragmentObserver
import editor.callbacks.EditorObserver
import editor.callbacks.EditorStateObserver
import editor.callbacks.EditorStyleObserver
import editor.callbacks.EditorUiObserver
import editor.callbacks.MainAdjustObserver
import editor.callbacks.TextColorObserver
import editor.callbacks.EditorStyleObserver2 as ToolEventObserver
import editor.callbacks.ToolStateObserver
import app.hilt.fragments.ResultObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.getNavigationResult as setNavigationResultListener
import template.packlist.EditorObserver as ProjectLoadObserver
import app.exit.dialog.NavigationEvent as SaveState
import app.background.ui.UiStateObserver as SegmentationStateObserver
import statusbar.StatusBarTheme
import statusbar.StatusBarThemeProvider
import app.editor.result.ResultObserver as TextColorEventObserver
import viewids.ViewIdsHolder

/**
 * Lets Hilt inject the view models obtained below through hiltNavGraphViewModels and viewModels;
 * the hosting activity must also be a Hilt entry point.
 */
@AndroidEntryPoint
class EditorFragment : editor.callbacks.BaseHiltFragment(), ViewIdsHolder, StatusBarThemeProvider {

  override fun getStatusBarTheme() = StatusBarTheme(false)
  override fun renderStatusBar() {}

  /**
   * Non-null only between onViewCreated and onDestroyView, so the back-press coroutine, which can
   * run outside that window, reads it with ?. while onViewCreated uses !! right after assigning
   * it.
   */
  var binding: FragmentEditorBinding? = null
  /**
   * Scoped to the navigation_editor graph's back-stack entry, so every destination in that graph
   * gets the same instance, and it outlives this fragment's view.
   */
  val editorViewModel: EditorViewModel by hiltNavGraphViewModels(R.id.navigation_editor)
  val projectLoaderViewModel: EditorProjectLoaderViewModel by hiltNavGraphViewModels(R.id.navigation_editor)
  val shareOptionsViewModel: EditorShareOptionsDialogViewModel by hiltNavGraphViewModels(R.id.navigation_editor)
  val saveAndExitViewModel: SaveAndExitDialogViewModel by hiltNavGraphViewModels(R.id.navigation_editor)
  /**
   * Scoped to this fragment, so the tool state survives view recreation and is cleared only when
   * the fragment is destroyed.
   */
  val filterViewModel: FilterControllerViewModel by viewModels()
  val adjustViewModel: AdjustControllerViewModel by viewModels()
  val fontViewModel: FontControllerViewModel by viewModels()
  val segmentationViewModel: SegmentationControllerViewModel by viewModels()
  val textColorViewModel: TextColorControllerViewModel by viewModels()
  val textStrokeViewModel: TextStrokeControllerViewModel by viewModels()
  val textShadowViewModel: TextShadowControllerViewModel by viewModels()
  val shapeColorViewModel: ShapeColorControllerViewModel by viewModels()
  val shapeStrokeViewModel: ShapeStrokeControllerViewModel by viewModels()
  val imageStrokeViewModel: ImageStrokeControllerViewModel by viewModels()

  /**
   * Read lazily from the fragment's arguments; onCreate takes launchData from it once.
   */
  private val editorNavArgs: EditorFragmentArgs by navArgs()

  // Renders the canvas off the main thread, then opens the save-and-exit dialog with the result.
  private val backPressCallback =
      object : OnBackPressedCallback(true) {
        // launchWhenStarted suspends the block while the fragment is below STARTED, so navigate()
        // is not reached while it is stopped. If the view has already been destroyed, binding is
        // null and the dialog gets a null preview bitmap.
        override fun handleOnBackPressed() {
          lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.IO) {
              val bmp: Bitmap? = binding?.editorView?.renderToBitmap()
              withContext(Dispatchers.Main) {
                // Both fields must be set before navigate(): the dialog shares this
                // nav-graph-scoped view model, so it reads the bitmap and the Idle state as
                // soon as it opens.
                saveAndExitViewModel.previewBitmap = bmp
                saveAndExitViewModel.stateHolder.value = SaveState.Idle
                findNavController().navigate(
                    R.id.action_editorFragment_to_saveAndExitDialog, Bundle(), null)
              }
            }
          }
        }
      }
  /**
   * With this fragment as the lifecycle owner, the dispatcher enables the callback only while the
   * fragment is STARTED and removes it on destroy. Because it is created enabled, every back press
   * in that window opens the save-and-exit flow instead of popping the fragment.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val model = projectLoaderViewModel
    val launchData = editorNavArgs.launchData
    // Runs in the loader view model's scope rather than lifecycleScope, so a destroyed view does
    // not cancel the load. Its outcome reaches the UI through loadEvent and loadState, which
    // onViewCreated observes.
    model.viewModelScope.launch { LoadProjectCoroutine(model, launchData).execute() }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Only inflates the layout; onViewCreated, which runs next with this same view, binds it and
    // stores the binding.
    return FragmentEditorBinding.inflate(layoutInflater, container, false).root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the reference lets the old view hierarchy be collected while the fragment is on the
    // back stack; the next onViewCreated binds the new view.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Assigned first because everything below dereferences it with !!. LiveData dispatches only to
    // observers whose owner is at least STARTED, so none of the observers fires before this method
    // returns.
    binding = FragmentEditorBinding.bind(view)
    // Inside run, this is the binding, so ResultObserver(this, 9) receives the binding, while
    // EditorFragmentObserver(this@EditorFragment, 0) receives the fragment.
    binding!!.run {
      projectLoaderViewModel.loadEvent.observe(
          viewLifecycleOwner, ProjectLoadObserver(this, this@EditorFragment, 1))
      // EditorFragmentObserver is built here with 0, for exitState with 1 and for the shadow
      // offset with 2, so the integer is the only constructor argument that sets these instances
      // apart.
      projectLoaderViewModel.loadState.observe(
          viewLifecycleOwner, EditorFragmentObserver(this@EditorFragment, 0))
      editorViewModel.editingStateLive.observe(viewLifecycleOwner, ResultObserver(this, 9))
      editorViewModel.editorUiStateLiveData.observe(viewLifecycleOwner, TextColorObserver(this, 0))
      editorViewModel.editingStateMapLiveData.observe(viewLifecycleOwner, EditorStateObserver(this, 0))
      editorViewModel.editorActionLive.observe(
          viewLifecycleOwner, MainAdjustObserver(this, 0))
      editorViewModel.editSelectionToolbarStateLiveData.observe(viewLifecycleOwner, EditorBindingObserver(this, 8))
      // exitState belongs to the nav-graph-scoped save-and-exit view model, so changes the dialog
      // makes there reach this fragment through this observer.
      saveAndExitViewModel.exitState.observe(
          viewLifecycleOwner, EditorFragmentObserver(this@EditorFragment, 1))
    }

    // --- Editor side events ----------------------------------------------------
    binding!!.editorView.setEditorViewListener(EditorItemListener(this))
    // Of the listeners set here, only ToolbarActionController gets the binding as well as the
    // fragment. These listeners are set on views of the current binding, so each new view gets new
    // instances.
    binding!!.toolbar.setListener(ToolbarActionController(this, binding!!))
    binding!!.mainBottomController.setEditMenuViewListener(EditMenuActions(this))
    binding!!.mainBottomController.setCropControllerViewListener(
        EditorCropListener(this)
    )
    binding!!.mainBottomController.setOpacityControllerViewListener(
        EditorOpacityListener(this)
    )
    binding!!.mainBottomController.setFlipControllerViewListener(FlipActionListener(this))
    binding!!.mainBottomController.setNudgeControllerViewListener(NudgeListener(this))
    binding!!.mainBottomController.setPositionControllerViewListener(
        PositionControllerListener(this)
    )

    // Filter sets the pattern most tools follow: one observer receives the binding for the view
    // state, others receive the fragment for the remaining streams, and a bottom-controller
    // listener carries user input back. Values the view models hold are redelivered to these new
    // observers after a view recreation.
    filterViewModel.viewStateLiveData.observe(viewLifecycleOwner, ToolStateObserver(binding!!, 0))
    filterViewModel.eventLiveData.observe(viewLifecycleOwner, ToolEventObserver(this, 1))
    filterViewModel.selectionLiveData.observe(viewLifecycleOwner, EditorUiObserver(this, 2))
    binding!!.mainBottomController.setFilterControllerViewListener(FilterListener(this))

    adjustViewModel.viewState.observe(viewLifecycleOwner, MainAdjustObserver(binding!!, 1))
    adjustViewModel.items.observe(viewLifecycleOwner, EditorObserver(this, 3))
    binding!!.mainBottomController.setAdjustControllerViewListener(AdjustListener(this))

    fontViewModel.state.observe(viewLifecycleOwner, EditorStateObserver(binding!!, 2))
    fontViewModel.events.observe(viewLifecycleOwner, EditorStyleObserver(this, 1))
    fontViewModel.status.observe(viewLifecycleOwner, EditorObserver(this, 1))
    binding!!.mainBottomController.setFontControllerViewLister(
        FontSelectionListener(this)
    )

    // The only observer here that receives both the binding and the fragment.
    segmentationViewModel.viewState.observe(
        viewLifecycleOwner, SegmentationStateObserver(binding!!, this, 5))
    segmentationViewModel.events.observe(viewLifecycleOwner, EditorUiObserver(this, 0))
    binding!!.mainBottomController.setSegmentationControllerViewLister(
        SegmentationListener(this)
    )

    textColorViewModel.viewStateLive.observe(viewLifecycleOwner, TextColorObserver(binding!!, 1))
    textColorViewModel.events.observe(viewLifecycleOwner, TextColorEventObserver(this, 2))
    binding!!.mainBottomController.setTextColorControllerViewListener(
        TextColorListener(this)
    )

    textStrokeViewModel.viewStateLiveData.observe(viewLifecycleOwner, EditorStateObserver(binding!!, 3))
    textStrokeViewModel.colorLiveData.observe(viewLifecycleOwner, EditorStyleObserver(this, 2))
    textStrokeViewModel.widthLiveData.observe(viewLifecycleOwner, EditorObserver(this, 2))
    binding!!.mainBottomController.setTextStrokeControllerViewListener(
        TextStrokeListener(this)
    )

    // Text curve, font size, alignment and spacing have only a listener, with no view model
    // observed here, like crop, opacity, flip, nudge and position above and shape corner, blend
    // and overlay masks below.
    binding!!.mainBottomController.setTextCurveControllerViewListener(TextCurveCallback(this))
    binding!!.mainBottomController.setFontSizeControllerViewListener(
        EditorFontSizeListener(this)
    )
    binding!!.mainBottomController.setAlignmentControllerViewListener(AlignmentControllerHandler(this))
    binding!!.mainBottomController.setSpacingControllerViewListener(
        LineSpacingListener(this)
    )

    // Text shadow has six observed streams, the most of any tool here, and each uses a different
    // observer class; only EditorStateObserver receives the binding.
    textShadowViewModel.viewStateLiveData.observe(viewLifecycleOwner, EditorStateObserver(binding!!, 1))
    textShadowViewModel.positionLiveData.observe(viewLifecycleOwner, EditorStyleObserver(this, 0))
    textShadowViewModel.colorLiveData.observe(viewLifecycleOwner, EditorObserver(this, 0))
    textShadowViewModel.offsetLiveData.observe(viewLifecycleOwner, EditorFragmentObserver(this, 2))
    textShadowViewModel.blurLiveData.observe(viewLifecycleOwner, ToolEventObserver(this, 0))
    textShadowViewModel.opacityLiveData.observe(viewLifecycleOwner, EditorUiObserver(this, 1))
    binding!!.mainBottomController.setShadowControllerViewLister(
        TextShadowListener(this)
    )

    binding!!.mainBottomController.setShapeCornerControllerViewListener(
        ShapeCornerListener(this)
    )

    shapeColorViewModel.viewState.observe(viewLifecycleOwner, ToolStateObserver(binding!!, 1))
    shapeColorViewModel.colors.observe(viewLifecycleOwner, ToolEventObserver(this, 2))
    binding!!.mainBottomController.setShapeColorControllerViewListener(ShapeColorListener(this))

    shapeStrokeViewModel.viewStateLiveData.observe(viewLifecycleOwner, EditorStateObserver(binding!!, 4))
    shapeStrokeViewModel.events.observe(viewLifecycleOwner, EditorStyleObserver(this, 3))
    shapeStrokeViewModel.query.observe(viewLifecycleOwner, EditorObserver(this, 4))
    binding!!.mainBottomController.setShapeStrokeControllerViewListener(ShapeStrokeListener(this))

    imageStrokeViewModel.viewState.observe(viewLifecycleOwner, ToolStateObserver(binding!!, 2))
    imageStrokeViewModel.action.observe(viewLifecycleOwner, ToolEventObserver(this, 3))
    imageStrokeViewModel.effect.observe(viewLifecycleOwner, EditorUiObserver(this, 3))
    binding!!.mainBottomController.setImageStrokeControllerViewListener(ImageStrokeListener(this))

    binding!!.mainBottomController.setBlendControllerViewListener(BlendControllerHandler(this))
    binding!!.mainBottomController.setOverlayMasksControllerViewListener(EditorFragmentMaskListener(this))

    // Each call pairs one result key with a handler for results sent to the editorFragment
    // destination; a screen must use the exact key string to reach its handler. This runs in
    // onViewCreated, so the pairs are registered again each time the view is recreated.
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SELECTED_MEDIA_SELECTION_RESULT", MediaSelectionHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SELECTED_IMAGE_RESULT", ImageSelectionHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_TEXT_EDIT_RESULT", TextEditResultHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SELECTED_FRAME_RESULT", FrameSelectionHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SELECTED_STICKER_RESULT", StickerSelectedHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SELECTED_OVERLAY_RESULT", OverlayAddedHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SELECTED_BACKGROUND_RESULT", EditorNewItemHandler(this))
    setNavigationResultListener(
        R.id.editorFragment, "KEY_SHAPE_DATA_RESULT", ShapeSelectedHandler(this))
  }

  companion object {
    /** Read by the shared observers before they act; its value is unused. */
    const val DEFAULT_VALUE = 0
  }
}
