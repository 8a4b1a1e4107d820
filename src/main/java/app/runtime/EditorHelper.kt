/*
 * Holds one untyped target, chosen by the constructor used, and offers unrelated helpers that each
 * cast that target to the one type they need: a resource-keyed bitmap cache, a Context for a Coil
 * disk cache, a login preference store, a filter processor, or a view overlay. A method only works
 * on an instance built with the matching constructor; otherwise its cast throws. The largest path,
 * updateItemData, takes a new bitmap for a frame, frame-overlay or image item and fits it to cover
 * the item's crop or mask box. It returns a rebuilt item whose filters are either reapplied to the
 * new bitmap or dropped.
 */
package app.runtime

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import coil.disk.DiskCache
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import app.download.source.DownloadFileRepository
import graphics.geometry.getScaleX
import graphics.geometry.getTranslateX
import graphics.geometry.getTranslateY
import imagefilter.FilterProcessor
import app.imageloader.MathUtils
import app.login.LoginPreferencesInfo
import app.prefs.SharedPreferencesStore
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder

class EditorHelper {
    /**
     * Every method casts this to the type it needs, so a mismatch with the constructor used shows
     * up only at call time as a cast failure.
     */
    var target: Any? = null

    /**
     * Leaves target null, so every method here fails its cast on such an instance.
     */
    constructor(source: kotlin.jvm.internal.DefaultConstructorMarker?)

    /**
     * The map created here is the per-instance cache that loadBitmap reads and fills, keyed by
     * drawable resource id.
     */
    constructor() {
        target = HashMap<Int, Bitmap>()
    }

    constructor(target: Any) {
        this.target = target
    }

    constructor(target: Context) {
        this.target = target
    }

    constructor(target: SharedPreferencesStore<LoginPreferencesInfo>) {
        this.target = target
    }

    constructor(target: DownloadFileRepository) {
        this.target = target
    }

    constructor(target: FilterProcessor) {
        this.target = target
    }

    /**
     * Keeps the group's overlay rather than the group itself; removeOverlayView acts on that
     * overlay.
     */
    constructor(target: ViewGroup) {
        this.target = target.overlay
    }


    /**
     * Returns the cached bitmap for resId, decoding and storing it on a miss. A recycled entry
     * cannot be drawn any more, so it counts as a miss and is replaced. If decoding yields null,
     * the !! throws and nothing is stored.
     */
    fun loadBitmap(context: Context, resId: Int): Bitmap {
        val ref = target as HashMap<Int, Bitmap>
        var i = ref[resId]
        if (i == null || i.isRecycled) {
            i = BitmapFactory.decodeResource(context.resources, resId)
            ref[resId] = i!!
            i = ref[resId]!!
        }
        return i!!
    }

    /**
     * Needs a Context target; the cache directory is coil_cache inside the app's cache dir.
     */
    fun buildImageLoader(): DiskCache {
        val builder = DiskCache.Builder()
        builder.directory(((target as Context).cacheDir).resolve("coil_cache"))
        return builder.build()
    }

    /**
     * Needs the login SharedPreferencesStore target. The default passed in, an empty string with
     * 0L, is what the store is handed for a missing entry.
     */
    fun loadLoginPreferences(): LoginPreferencesInfo {
        return (target as SharedPreferencesStore<LoginPreferencesInfo>).get("KEY_LOGIN_PREFERENCES", LoginPreferencesInfo("", 0L), LoginPreferencesInfo::class.java)
    }

    /**
     * Swaps the picture of a frame, frame-overlay or image item and returns a new item. When
     * refreshThumbImageBitmap is true, filter and adjust models and the filtered bitmap are
     * cleared. Otherwise the item's existing filters are run on the new bitmap through the
     * FilterProcessor target. Any other item type comes back unchanged.
     */
    fun updateItemData(
        itemData: EditorViewItemData,
        cropState: CropState?,
        id: String?,
        bitmap: Bitmap?,
        refreshThumbImageBitmap: Boolean
    ): EditorViewItemData {
        var result: EditorViewItemData
        if (itemData is EditorViewItemData.EditorViewFrameItemData) {
            val bitmapWidth = if (bitmap != null) bitmap.width.toFloat() else 0.0f
            val bitmapHeight = if (bitmap != null) bitmap.height.toFloat() else 0.0f
            val cropWidth = itemData.cropWidth
            val cropHeight = itemData.cropHeight
            val cropTranslateX = itemData.cropTranslateX
            val cropTranslateY = itemData.cropTranslateY
            // Cover fit: the larger ratio makes the scaled bitmap fill the crop box on both axes.
            // For example, a 200x100 crop and a 400x400 bitmap give max(0.5, 0.25) = 0.5, a
            // 200x200 image that overflows vertically. A null bitmap counts as 0x0, so the ratios
            // are divisions by zero.
            val minScale = Math.max(cropWidth / bitmapWidth, cropHeight / bitmapHeight)
            val minTranslateX = MathUtils.centerOffset(
                bitmapWidth,
                minScale,
                cropWidth,
                2.0f,
                cropTranslateX
            )
            val minTranslateY = MathUtils.centerOffset(
                bitmapHeight,
                minScale,
                cropHeight,
                2.0f,
                cropTranslateY
            )
            val filterModel =
                if (refreshThumbImageBitmap) null else itemData.filterModel
            val adjustModelList =
                if (refreshThumbImageBitmap) null else itemData.adjustModelList
            // Filters are applied to the new bitmap, not the old one, so the item's look carries
            // over to the replacement picture.
            val filteredBitmap: Bitmap?
            if (refreshThumbImageBitmap) {
                filteredBitmap = null
            } else {
                filteredBitmap =
                    (target as FilterProcessor).applyFilters(
                        bitmap,
                        itemData.filterModel,
                        itemData.adjustModelList
                    )
            }
            // Frame fields are copied as they are. imagePath takes the id argument, and
            // imageRotate follows cropRotate.
            result = EditorViewItemData.EditorViewFrameItemData(
                id = itemData.id,
                imagePath = id,
                bitmap = bitmap,
                cropWidth = cropWidth,
                cropHeight = cropHeight,
                cropTranslateX = cropTranslateX,
                cropTranslateY = cropTranslateY,
                cropRotate = itemData.cropRotate,
                frameId = itemData.frameId,
                frameImageUrl = itemData.frameImageUrl,
                frameFilePath = itemData.frameFilePath,
                frameBitmap = itemData.frameBitmap,
                frameScale = itemData.frameScale,
                frameTranslateX = itemData.frameTranslateX,
                frameTranslateY = itemData.frameTranslateY,
                imageScale = minScale,
                imageTranslateX = minTranslateX,
                imageTranslateY = minTranslateY,
                imageRotate = itemData.cropRotate,
                flipVertical = itemData.flipVertical,
                flipHorizontal = itemData.flipHorizontal,
                filterModel = filterModel,
                adjustModelList = adjustModelList,
                filteredBitmap = filteredBitmap,
                opacity = itemData.opacity,
                locked = itemData.locked
            )
        } else if (itemData is EditorViewItemData.EditorViewFrameOverlayItemData) {
            // Overlay items require cropState to be ItemRefresh.Mask; other states fail the cast.
            // Only the holder at that index is replaced, and all others are kept as they are.
            val index = (cropState as CropState.ItemRefresh.Mask).index
            // Rebuilt in the original order so holder indices stay aligned with cropState's index.
            val newMaskItemHolderList = mutableListOf<OverlayMaskItemHolder>()
            for ((i, holder) in itemData.frameOverlayMaskImageItemHolders.withIndex()) {
                if (i == index) {
                    val newPictureBitmapWidth = if (bitmap != null) bitmap.width.toFloat() else 0.0f
                    val newPictureBitmapHeight = if (bitmap != null) bitmap.height.toFloat() else 0.0f
                    // Mask box in item space: the frame-local mask rect is scaled by frameScale
                    // and offset by the crop origin. For example, left 10 and width 50 with
                    // frameScale 2 and cropTranslateX 100 give maskWidth 100 and maskTranslateX
                    // 120.
                    val maskWidth = holder.maskRectF.width() * itemData.frameScale
                    val maskHeight = holder.maskRectF.height() * itemData.frameScale
                    val maskTranslateX =
                        itemData.cropTranslateX + holder.maskRectF.left * itemData.frameScale
                    val maskTranslateY =
                        itemData.cropTranslateY + holder.maskRectF.top * itemData.frameScale
                    val scale = Math.max(
                        maskWidth / newPictureBitmapWidth,
                        maskHeight / newPictureBitmapHeight
                    )
                    val translateX = MathUtils.centerOffset(
                        newPictureBitmapWidth,
                        scale,
                        maskWidth,
                        2.0f,
                        maskTranslateX
                    )
                    val translateY = MathUtils.centerOffset(
                        newPictureBitmapHeight,
                        scale,
                        maskHeight,
                        2.0f,
                        maskTranslateY
                    )
                    val newMatrix = MatrixUtils.createTransformMatrix(
                        scale,
                        scale,
                        translateX,
                        translateY
                    )
                    // Pivot is the centre of the crop box, about which the whole item is rotated.
                    val px = itemData.cropTranslateX + itemData.cropWidth / 2.0f
                    val py = itemData.cropTranslateY + itemData.cropHeight / 2.0f
                    newMatrix.postRotate(itemData.cropRotate, px, py)
                    // Maps a frame-local point to item space the same way the frame is drawn:
                    // scale, then frame translation, then the crop rotation about the crop centre.
                    val srcMatrix = Matrix()
                    srcMatrix.setScale(itemData.frameScale, itemData.frameScale)
                    srcMatrix.postTranslate(itemData.frameTranslateX, itemData.frameTranslateY)
                    srcMatrix.postRotate(itemData.cropRotate, px, py)
                    // The mask centre after that mapping is where the rotated mask actually sits.
                    val tmp = floatArrayOf(holder.maskRectF.centerX(), holder.maskRectF.centerY())
                    srcMatrix.mapPoints(tmp)
                    // Rotating by +cropRotate about the crop centre and then by -cropRotate about
                    // the mapped mask centre nets to a pure translation. The matrix then holds
                    // only scale and offset, which the getters read, while the angle is stored
                    // separately as imageRotate.
                    newMatrix.postRotate(-itemData.cropRotate, tmp[0], tmp[1])
                    val filterModel =
                        if (refreshThumbImageBitmap) null else holder.filterModel
                    val adjustModelList =
                        if (refreshThumbImageBitmap) null else holder.adjustModelList
                    val filteredBitmap: Bitmap?
                    if (refreshThumbImageBitmap) {
                        filteredBitmap = null
                    } else {
                        filteredBitmap =
                            (target as FilterProcessor).applyFilters(
                                bitmap,
                                holder.filterModel,
                                holder.adjustModelList
                            )
                    }
                    // id must be non-null here, since !! throws otherwise. The replaced picture
                    // starts at opacity 100 with both flips cleared.
                    newMaskItemHolderList.add(
                        holder.copy(
                            imageUri = id!!,
                            imageBitmap = bitmap,
                            imageScale = newMatrix.getScaleX(),
                            imageTranslateX = newMatrix.getTranslateX(),
                            imageTranslateY = newMatrix.getTranslateY(),
                            imageRotate = itemData.cropRotate,
                            filterModel = filterModel,
                            adjustModelList = adjustModelList,
                            filteredBitmap = filteredBitmap,
                            opacity = 100.0f,
                            flipVertical = false,
                            flipHorizontal = false
                        )
                    )
                } else {
                    // Holders at other indices are reused by reference, untouched.
                    newMaskItemHolderList.add(holder)
                }
            }
            // All other overlay item fields are kept by copy; only the holder list changes.
            result = itemData.copy(
                frameOverlayMaskImageItemHolders = newMaskItemHolderList
            )
        } else if (itemData is EditorViewItemData.EditorViewImageItemData) {
            // Same cover fit and filter handling as the frame branch, using the image item's crop
            // box.
            val bitmapWidth = if (bitmap != null) bitmap.width.toFloat() else 0.0f
            val bitmapHeight = if (bitmap != null) bitmap.height.toFloat() else 0.0f
            val cropWidth = itemData.cropWidth
            val cropHeight = itemData.cropHeight
            val cropTranslateX = itemData.cropTranslateX
            val cropTranslateY = itemData.cropTranslateY
            val scale = Math.max(cropWidth / bitmapWidth, cropHeight / bitmapHeight)
            val translateX = MathUtils.centerOffset(
                bitmapWidth,
                scale,
                cropWidth,
                2.0f,
                cropTranslateX
            )
            val translateY = MathUtils.centerOffset(
                bitmapHeight,
                scale,
                cropHeight,
                2.0f,
                cropTranslateY
            )
            val filterModel = if (refreshThumbImageBitmap) null else itemData.filterModel
            val adjustModelList =
                if (refreshThumbImageBitmap) null else itemData.adjustModelList
            val filteredBitmap: Bitmap?
            if (refreshThumbImageBitmap) {
                filteredBitmap = null
            } else {
                filteredBitmap =
                    (target as FilterProcessor).applyFilters(
                        bitmap,
                        itemData.filterModel,
                        itemData.adjustModelList
                    )
            }
            // Crop shape, corner radii, stroke, opacity and lock are copied; segmented bitmaps are
            // set to null rather than carried over from the old picture.
            result = EditorViewItemData.EditorViewImageItemData(
                id = itemData.id,
                imagePath = id,
                bitmap = bitmap,
                cropType = itemData.cropType,
                cropWidth = itemData.cropWidth,
                cropHeight = itemData.cropHeight,
                cropTranslateX = itemData.cropTranslateX,
                cropTranslateY = itemData.cropTranslateY,
                cropRotate = itemData.cropRotate,
                cropCornerTopLeftRadius = itemData.cropCornerTopLeftRadius,
                cropCornerTopRightRadius = itemData.cropCornerTopRightRadius,
                cropCornerBottomLeftRadius = itemData.cropCornerBottomLeftRadius,
                cropCornerBottomRightRadius = itemData.cropCornerBottomRightRadius,
                imageScale = scale,
                imageTranslateX = translateX,
                imageTranslateY = translateY,
                imageRotate = itemData.cropRotate,
                flipVertical = itemData.flipVertical,
                flipHorizontal = itemData.flipHorizontal,
                filterModel = filterModel,
                adjustModelList = adjustModelList,
                filteredBitmap = filteredBitmap,
                segmentedBitmap = null,
                segmentedFilteredBitmap = null,
                strokeColorHexCode = itemData.strokeColorHexCode,
                strokeWidth = itemData.strokeWidth,
                opacity = itemData.opacity,
                locked = itemData.locked
            )
        } else {
            // cropState, id and bitmap are ignored for other item types.
            result = itemData
        }
        return result
    }

    /**
     * Deletes the login entry from the underlying SharedPreferences; apply() writes to disk
     * asynchronously.
     */
    fun clearLoginPreferences() {
        (target as SharedPreferencesStore<*>).preferences.edit().remove("KEY_LOGIN_PREFERENCES").apply()
    }

    /**
     * Needs the ViewGroup constructor; the view is removed from the overlay captured there.
     */
    fun removeOverlayView(view: View) {
        (target as ViewGroupOverlay).remove(view)
    }
}
