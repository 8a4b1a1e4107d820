/*
 * A toolbar view that inflates the item-edit toolbar layout, forwards its five button clicks to a
 * ToolbarListener and slides itself in from above. Both animators are built with a 0-to-0 range;
 * the insets callback on the root then sets their ranges from the toolbar height plus the
 * status-bar inset. setViewState decides first whether to show or hide the toolbar, then pushes
 * the state into the binding and flushes it. isToolbarShown is the only state shared across calls.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.toolbar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.EditorToolbarBinding
import insets.InsetsHelper
import utils.LongComparisons
import androidx.core.view.WindowInsetsCompat
import editor.selection.EditorSelectionAction
import app.toolbar.ItemEditToolbarViewState
import app.toolbar.ToolbarAnimationEndListener
import app.toolbar.ToolbarAnimationStartListener
import app.toolbar.ToolbarTranslationListener
import app.toolbar.ToolbarTranslationUpdater
import app.util.AppHelpers

class ItemEditToolbarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField
    val binding =
        ImageBindingAdapters.inflateBinding(
            this, // viewGroup
            R.layout.view_item_edit_toolbar, // layoutId
            true // attachToRoot
        ) as EditorToolbarBinding

    /**
     * Runs from INITIAL_STATE to INITIAL_STATE, a range with no movement, until
     * setupAnimatorValues replaces it with -offset to 0.
     */
    @JvmField
    val showAnimator =
        ValueAnimator.ofFloat(INITIAL_STATE.toFloat(), INITIAL_STATE.toFloat()).apply {
            duration = 200L
            addListener(ToolbarAnimationStartListener(this@ItemEditToolbarView))
            addUpdateListener(ToolbarTranslationUpdater(this@ItemEditToolbarView))
        }

    /**
     * After insets arrive this runs the reverse range, from 0 to -offset.
     */
    @JvmField
    val hideAnimator =
        ValueAnimator.ofFloat(INITIAL_STATE.toFloat(), INITIAL_STATE.toFloat()).apply {
            duration = 200L
            addListener(ToolbarAnimationEndListener(this@ItemEditToolbarView))
            addUpdateListener(ToolbarTranslationListener(this@ItemEditToolbarView))
        }

    @JvmField
    var listener: ToolbarListener? = null

    /**
     * Stops showAnimator from restarting on every NoneSelected state while the toolbar is already
     * in.
     */
    private var isToolbarShown = false

    init {
        InsetsHelper.Builder().apply {
            // The offset is the toolbar height in pixels plus the top status-bar inset. For
            // example, a 168px toolbar with a 72px inset gives an offset of 240, so the show
            // animation runs from -240 to 0.
            onApplyInsetsListener = { _, insets, _ ->
                val statusBarInsetHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                setupAnimatorValues(resources.getDimension(R.dimen.size_main_toolbar_height) + statusBarInsetHeight)
            }
        }.applyToView(binding.root)

        // The same inset types are applied as padding to the toolbar row and as margin to the
        // status-bar gap view.
        val insetTypes = LongComparisons.insetTypesOf(false, true, 251)

        InsetsHelper.Builder().apply {
            padding.add(insetTypes, 15)
        }.applyToView(binding.layoutToolbarMain)

        InsetsHelper.Builder().apply {
            margin.add(insetTypes, 15)
        }.applyToView(binding.viewStatusBarGap)

        // Each click reads listener when it happens, so a listener set later still gets clicks,
        // and clicks made while it is null are dropped.
        binding.buttonBack.setOnClickListener { listener?.onBackClick() }
        binding.buttonLayers.setOnClickListener { listener?.onLayersClick() }
        binding.buttonShare.setOnClickListener { listener?.onShareClick() }
        binding.buttonUndo.setOnClickListener { listener?.onUndoClick() }
        binding.buttonRedo.setOnClickListener { listener?.onRedoClick() }
    }

    /**
     * Both ranges are overwritten each time insets are dispatched, so they follow a changing
     * status-bar height.
     */
    private fun setupAnimatorValues(offset: Float) {
        with(showAnimator) { setFloatValues(-offset, INITIAL_STATE.toFloat()) }
        with(hideAnimator) { setFloatValues(INITIAL_STATE.toFloat(), -offset) }
    }

    /**
     * Any state other than NoneSelected hides the main layout at once, without animating, and
     * clears the flag. The next NoneSelected state therefore animates the toolbar in again.
     */
    private fun setupToolBar(viewState: ItemEditToolbarViewState) {
        when (viewState.selectedMenuState) {
            is EditorSelectionAction.NoneSelected -> if (!isToolbarShown) {
                isToolbarShown = true
                showAnimator.start()
            }
            else -> {
                isToolbarShown = false
                AppHelpers.hide(binding.layoutToolbarMain)
            }
        }
    }

    /**
     * executePendingBindings applies the new editor state right away instead of on the next frame.
     */
    fun setViewState(viewState: ItemEditToolbarViewState) {
        setupToolBar(viewState)

        binding.run {
            setEditorState(viewState)
            executePendingBindings()
        }
    }

    fun setListener(listener: ToolbarListener) {
        this.listener = listener
    }

    interface ToolbarListener {
        fun onBackClick()

        fun onLayersClick()

        fun onShareClick()

        fun onUndoClick()

        fun onRedoClick()
    }

    companion object {
        /**
         * The resting translation, which is the end point of the show range and the start point of
         * the hide range.
         */
        const val INITIAL_STATE = 0
    }
}
