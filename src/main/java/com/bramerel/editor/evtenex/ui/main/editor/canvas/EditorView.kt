/*
 * Turns an EditorViewData template into one drawer object per item, paints those drawers, and
 * feeds touches to gesture helpers. setTemplateData and onSizeChanged both call rebuildItems,
 * which fits the project size into the padded view area and creates a drawer for each item. It
 * then copies the drawers into the gesture handler's list, so the drawing code and the gesture
 * handler work on the same objects. onDraw paints the page background, then the drawers in two
 * layer passes, then snap guides while a drag is under way. onTouchEvent runs a two-finger
 * rotation tracker by hand and redraws on every event, and renderToBitmap draws the item content
 * into an offscreen bitmap.
 */
package com.bramerel.editor.evtenex.ui.main.editor.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import photo.editor.background.BackgroundItemView
import cache.BitmapCache
import callback.CropItemView
import com.bramerel.editor.base_model.EditorViewData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewBackgroundItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewFrameItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewFrameOverlayItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewOverlayItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewShapeItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewStickerItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewTextItemData
import com.bramerel.editor.evtenex.R
import editorcanvas.BackgroundItemListener
import editorcanvas.FrameItemListener
import editorcanvas.FrameOverlayItemListener
import editorcanvas.ImageItemListener
import editorcanvas.ItemBoundsProvider
import editorcanvas.ItemEventListener
import editorcanvas.OverlayItemListener
import editorcanvas.ShapeItemListener
import editorcanvas.StickerItemListener
import editorcanvas.TextItemListener
import editorcanvas.ViewTransform
import editorcanvas.CanvasBackground
import app.editor.frame.FrameItemRenderer
import frame.overlay.FrameOverlayItem
import gesture.GestureDispatcher
import gesture.ItemGestureHandler
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2
import crop.overlay.CropOverlayItem
import app.runtime.EditorHelper
import app.runtime.ShapePathRouter
import app.editor.shape.ShapeItemView
import app.editor.snap.SnapVibrator
import app.editor.sticker.StickerCropItem
import app.editor.text.TextItemView

class EditorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    // region Properties
    private val padding: Float = context.resources.getDimension(R.dimen.canvas_padding)
    /**
     * Assigning this field directly does not call rebuildItems, so the drawers keep showing the
     * old template until setTemplateData runs or the size changes.
     */
    @JvmField var templateData: EditorViewData? = null
    /**
     * Only rebuildItems sets this, and renderToBitmap returns null while it is still null.
     */
    private var projectLayout: ViewTransform? = null // canvas size on the view
    /**
     * Null until the first rebuild, and while it is null onDraw skips the background rect.
     */
    private var pageBounds: CanvasBackground? = null
    /**
     * True only while the latest event is ACTION_MOVE; any other action clears it, so the snap
     * guides disappear on the next redraw.
     */
    private var moving: Boolean = false
    /**
     * The same instance is given to every text drawer and every shape drawer.
     */
    private val textState = EditorHelper()
    /**
     * Read by item id only inside rebuildItems, so changes to this map reach the drawers only on
     * the next rebuild.
     */
    @JvmField var editingModes: Map<Int, CropState> = HashMap()
    var editorListener: ItemEventListener? = null
    /**
     * Kept in the order of editorViewItemDataList and mirrored into drawerManager.items on each
     * rebuild.
     */
    val itemDrawers: ArrayList<Editable2> = arrayListOf()
    /**
     * 100 / 20 is integer division and gives 5; only the text drawers receive this cache.
     */
    val bitmapCache: BitmapCache = BitmapCache(100 / 20)
    /**
     * The view bounds inset by padding on each side; it stays empty until the first onSizeChanged,
     * and while empty no rebuild happens.
     */
    private val viewRect = RectF()
    // endregion

    // region Listeners
    private val drawerManager: ItemGestureHandler = ItemGestureHandler(context.applicationContext)
    private val gestureDetector: GestureDispatcher = GestureDispatcher(context, drawerManager)
    /**
     * Given to every drawer except the background drawer.
     */
    private val itemChangeListener = ItemBoundsProvider(this)
    /**
     * Shared by every drawer except the background drawer.
     */
    private val resourceLoader = SnapVibrator(context)
    /**
     * Passed only to the shape drawers.
     */
    private val bitmapPool = ShapePathRouter(4)
    // endregion

    // region View lifecycle
    init {
        // isForceDarkAllowed exists from API 29 on; turning it off stops the system from
        // recoloring the canvas under a dark theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isForceDarkAllowed = false
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the measured size and not w and h, so a 1080x1920 view with 16px padding gives the
        // rect (16, 16, 1064, 1904).
        viewRect.set(
            padding,
            padding,
            measuredWidth - padding,
            measuredHeight - padding
        )
        // The ViewTransform depends on viewRect, so every drawer is rebuilt for the new size.
        rebuildItems()
    }

    private fun rebuildItems() {
        // Before the first layout, or with no template set, this returns early and keeps the
        // existing drawers.
        if (viewRect.isEmpty) return
        val templateData = templateData ?: return
        // Each old drawer is released before the list drops it, because all drawers are recreated
        // below.
        itemDrawers.forEach(Editable2::release)
        itemDrawers.clear()
        // Maps the project's width and height into viewRect, and every drawer built below shares
        // this mapping.
        val canvasInfo =
            ViewTransform(
                viewRect,
                templateData.projectWidth,
                templateData.projectHeight
            )
        projectLayout = canvasInfo
        pageBounds = CanvasBackground(context, canvasInfo)

        // The if/else chain picks a drawer class by data type, and an item of any other type gets
        // no drawer and is skipped silently.
        for (itemData in templateData.editorViewItemDataList) {
            if (itemData is EditorViewImageItemData) {
                // An id with no entry in editingModes starts in EditingModeNone.
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                itemDrawers += CropItemView(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    ImageItemListener(this),
                    itemChangeListener,
                    resourceLoader
                )
            } else if (itemData is EditorViewTextItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                itemDrawers += TextItemView(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    bitmapCache,
                    textState,
                    TextItemListener(this),
                    itemChangeListener,
                    resourceLoader
                )
            } else if (itemData is EditorViewFrameItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                itemDrawers += FrameItemRenderer(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    FrameItemListener(this),
                    itemChangeListener,
                    resourceLoader
                )
            } else if (itemData is EditorViewFrameOverlayItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                itemDrawers += FrameOverlayItem(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    FrameOverlayItemListener(this),
                    itemChangeListener,
                    resourceLoader
                )
            } else if (itemData is EditorViewStickerItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                itemDrawers += StickerCropItem(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    StickerItemListener(this),
                    itemChangeListener,
                    resourceLoader
                )
            } else if (itemData is EditorViewOverlayItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                itemDrawers += CropOverlayItem(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    OverlayItemListener(this),
                    itemChangeListener,
                    resourceLoader
                )
            } else if (itemData is EditorViewBackgroundItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                // The background drawer gets no itemChangeListener or resourceLoader, unlike the
                // other drawer types.
                itemDrawers += BackgroundItemView(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    BackgroundItemListener(this)
                )
            } else if (itemData is EditorViewShapeItemData) {
                val editingMode =
                    editingModes[itemData.id] ?: CropState.EditingModeNone
                // Shape drawers share textState with the text drawers, and they alone also take
                // bitmapPool.
                itemDrawers += ShapeItemView(
                    context,
                    canvasInfo,
                    itemData,
                    editingMode,
                    textState,
                    ShapeItemListener(this),
                    itemChangeListener,
                    bitmapPool,
                    resourceLoader
                )
            }
        }

        // The gesture handler's list is cleared and refilled so that it holds exactly the new
        // drawers, in the same order.
        drawerManager.items.clear()
        drawerManager.items.addAll(itemDrawers)
        // The lambda reads editorListener each time it is called, so a listener set later still
        // gets the events, and with no listener set they are dropped.
        drawerManager.onItemAction = { id, state -> editorListener?.onItemReplaced(id, state) }
        // Requests a redraw so the new drawers appear.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val templateData = templateData
        if (templateData != null) {
            // The background rect is drawn only when both pageBounds and the canvas are non-null.
            with(pageBounds) {
                if (this != null && canvas != null)
                    canvas.drawRect(bounds, backgroundPaint)
            }
            // Two passes draw the top-layer items after all the others while keeping list order
            // within each pass, so a list [A(top), B, C] is drawn as B, C, A.
            itemDrawers.filter { item -> !item.isTopLayer() }.forEach { item ->
                item.draw(canvas)
            }
            itemDrawers.filter { item -> item.isTopLayer() }.forEach { item ->
                item.draw(canvas)
            }
        }
        // Snap guides go on top of every item and appear only while a drag is in progress.
        if (moving && templateData != null) {
            itemDrawers.forEach {
                it.drawSnapGuides(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Computed before any detector runs, so onDraw sees the action of the event being handled.
        moving = event != null && event.action == MotionEvent.ACTION_MOVE
        val dispatcher = gestureDetector
        var handled = false
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                dispatcher.touchTracker.onDown(event)
            }
            // Every event goes to both detectors before the two-finger logic runs.
            dispatcher.gestureDetector.onTouchEvent(event)
            dispatcher.scaleGestureDetector.onTouchEvent(event)
            val twoFinger = dispatcher.twoFingerDetector
            // Masking removes the pointer-index bits, so a second finger's ACTION_POINTER_DOWN
            // matches whichever pointer it is.
            val actionCode = event.action and MotionEvent.ACTION_MASK
            if (!twoFinger.inProgress) {
                // A two-finger gesture starts once the touch is no longer sloppy
                if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
                    twoFinger.reset()
                    // The event is copied because the system reuses the passed MotionEvent after
                    // this call.
                    twoFinger.prevEvent = MotionEvent.obtain(event)
                    twoFinger.updateVectors(event)
                    // If the second touch counts as an edge touch, onRotateBegin is held back, and
                    // later MOVE events check the touch again.
                    twoFinger.sloppy = twoFinger.isEdgeTouch(event)
                    if (!twoFinger.sloppy) {
                        twoFinger.listener?.onRotateBegin(twoFinger)
                        twoFinger.inProgress = true
                    }
                } else if (actionCode == MotionEvent.ACTION_MOVE && twoFinger.sloppy) {
                    twoFinger.sloppy = twoFinger.isEdgeTouch(event)
                    if (!twoFinger.sloppy) {
                        twoFinger.listener?.onRotateBegin(twoFinger)
                        twoFinger.inProgress = true
                    }
                }
            } else {
                when (actionCode) {
                    MotionEvent.ACTION_MOVE -> {
                        // prevEvent moves forward only when an update is accepted, so a rejected
                        // move is compared against the older baseline; for example, pressures 0.5
                        // over 0.9 give about 0.56, below 0.67, so the update is dropped.
                        twoFinger.updateVectors(event)
                        // Only accept the update while the pressure ratio stays high enough
                        if (twoFinger.currPressure / twoFinger.prevPressure > 0.67f &&
                            twoFinger.listener?.onRotate(twoFinger) == true
                        ) {
                            // The old copy is recycled before the new one replaces it, because
                            // each copy came from MotionEvent.obtain.
                            twoFinger.prevEvent!!.recycle()
                            twoFinger.prevEvent = MotionEvent.obtain(event)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        if (!twoFinger.sloppy) {
                            twoFinger.listener?.onRotateEnd(twoFinger)
                        }
                        twoFinger.reset()
                    }
                    // Lifting any one finger ends the rotation and resets the tracker.
                    MotionEvent.ACTION_POINTER_UP -> {
                        twoFinger.updateVectors(event)
                        if (!twoFinger.sloppy) {
                            twoFinger.listener?.onRotateEnd(twoFinger)
                        }
                        twoFinger.reset()
                    }
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                dispatcher.touchTracker.onUp(event)
            }
            // Any non-null event is reported as handled, so the view keeps receiving the rest of
            // the gesture.
            handled = true
        }
        // Redraws on every call, including a null event.
        invalidate()
        return handled
    }
    // endregion

    // region Util functions
    fun renderToBitmap(): Bitmap? {
        // A missing layout or a zero width or height gives null, so no empty bitmap is created.
        val viewWidth = projectLayout?.contentRect?.width() ?: 0f
        val viewHeight = projectLayout?.contentRect?.height() ?: 0f
        if(viewWidth == 0f || viewHeight == 0f) return null
        val canvasBounds = projectLayout?.contentRect ?: return null
        // The float size is truncated, so a content width of 720.6 gives a 720px bitmap.
        val output = Bitmap.createBitmap(
            canvasBounds.width().toInt(),
            canvasBounds.height().toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val items = itemDrawers
        // Only drawContent is called, in list order, with no top-layer pass, page background or
        // snap guides.
        items.forEach {
            it.drawContent(canvas)
        }
        // The crop uses the same truncated width and height as output, so all of the drawn area is
        // kept.
        return Bitmap.createBitmap(output, 0, 0, viewWidth.toInt(), viewHeight.toInt())
    }

    /**
     * Rebuilds right away if the view is already laid out; otherwise the drawers are built on the
     * first onSizeChanged.
     */
    fun setTemplateData(templateData: EditorViewData) {
        this.templateData = templateData
        rebuildItems()
    }

    /**
     * Used by the onItemAction callback that rebuildItems installs, which reads this field when an
     * item action fires.
     */
    fun setEditorViewListener(editorViewListener: ItemEventListener) {
        this.editorListener = editorViewListener
    }
// endregion
}
