/*
 * Turns stored project item records (text, image, frame, frame overlay, overlay, sticker,
 * background) into the editor's in-memory item data, loading every bitmap, typeface, downloaded
 * file and mask each item needs. Each build method follows the same path: it resolves files,
 * decoding local URIs directly or downloading remote URLs first and turning the download flow into
 * a local path. It then decodes bitmaps, converts stored adjust metadata and filter ids into
 * models, renders a filtered copy, and copies the stored geometry into a new EditorViewItemData.
 * All methods share GlobalState.lastItemId, pre-incrementing it once per built item, so ids follow
 * the order in which build calls run. Every method suspends, because font, download and
 * segmentation flows are awaited through loadFlowSingleAsync.
 */
package editor.converter

import android.graphics.Bitmap
import android.graphics.Typeface
import app.fonts.FontsLoader
import app.imageloader.BitmapUtils
import bitmap.BitmapLoaderRequest
import bitmap.extractBitmap
import bounds.MaskBoundsDetector
import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.base_model.mapToDrawableOrientation
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundImage
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundMediaImage
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundNone
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText
import download2.DownloadFileRepository
import imagefilter.FilterProcessor
import kotlinx.coroutines.flow.Flow
import segmentation.SegmentationInput
import segmentation.SegmentationResult
import segmentation.Segmenter
import app.crop.overlay.GlobalState

/**
 * Keeps only collaborators and no per-item state, so the one mutable value the build methods touch
 * is the shared GlobalState.lastItemId counter.
 */
class EditorViewItemMapper(
    private val imageLoader: BitmapUtils,
    private val downloadFileRepository: DownloadFileRepository,
    private val fontRepository: FontsLoader,
    private val filterProcessor: FilterIdToFilterModelConverter,
    private val adjustProcessor: AdjustIdToAdjustModelListConverter,
    private val maskBoundsDetector: MaskBoundsDetector,
    private val segmenter: Segmenter,
    imageFilterProcessor: FilterProcessor
) {

    /**
     * Builds a text item. The typeface is the only asynchronous part, and a font that cannot be
     * matched leaves typeFace null instead of stopping the build.
     */
    suspend fun buildTextItem(text: ProjectViewItemText): EditorViewItemData {
        // Stays null unless a font entity whose fontId equals textFontItemId is found and its flow
        // yields a typeface.
        var loadedFont: Typeface? = null
        // Reads the whole font list synchronously and searches it linearly on every call.
        val allFonts = fontRepository.getFontsSync()
        // The first match wins, so if two entries share the id, the one earlier in the list is
        // used.
        val matchedFont = allFonts.firstOrNull { fontEntity ->
            fontEntity.fontId == text.textFontItemId
        }
        if (matchedFont != null) {
            // Loads the matched font's data as a flow from the settings' typeface data source,
            // which is then mapped to a nullable Typeface.
            val filterFlow = fontRepository.settings.typefaceDataSourceFactory.loadFont(matchedFont)
            val flow : Flow<Typeface?> = filterFlow.mapToTypeface()
            // Suspends until loadFlowSingleAsync produces a value from the flow. A null value here
            // also leaves the item without a typeface.
            loadedFont = flow.loadFlowSingleAsync()
        }

        // Pre-increment: if lastItemId is 41 before this call, this item gets id 42 and the
        // counter now holds 42, so the next item built from any method gets 43.
        val editorViewTextItem = EditorViewItemData.EditorViewTextItemData(
            id = ++GlobalState.lastItemId,
            text = text.text,
            textTranslateX = text.textTranslateX,
            textTranslateY = text.textTranslateY,
            textRotate = text.textRotate,
            textScale = text.textScale,
            textSizeInPixel = text.textSizeInPixel,
            textWidth = text.textWidth,
            textAlignment = text.textAlignment,
            lineSpacing = text.lineSpacing,
            letterSpacing = text.letterSpacing,
            shadowBlur = text.shadowBlur,
            shadowAlpha = text.shadowAlpha,
            shadowOffset = text.shadowOffset,
            shadowDirection = text.shadowDirection,
            shadowColorHexCode = text.shadowColorHexCode,
            textFontItemId = text.textFontItemId,
            typeFace = loadedFont,
            textColorHexCode = text.textColorHexCode,
            textStrokeColorHexCode = text.textStrokeColorHexCode,
            textStrokeWidth = text.textStrokeWidth,
            textCurve = text.textCurve,
            opacity = text.opacity,
            locked = text.locked
        )

        return editorViewTextItem
    }

    /**
     * Builds an image item from a local file, applying its stored filter and adjusts and, for
     * segmented images, running segmentation to obtain a mask.
     */
    suspend fun buildImageItem(image: ProjectViewItemImage): EditorViewItemData {
        // Decodes the stored imageUri directly with no download step, unlike frames, overlays and
        // stickers, which fetch a remote URL first.
        val originalImageBitmap = imageLoader.decodeBitmapFile(
            BitmapLoaderRequest(
                filePath = image.imageUri
            )
        ).extractBitmap()

        // Both models are kept on the item and are also used right below to render the filtered
        // bitmap.
        val imageAdjustModels = adjustProcessor.convert(image.adjustItemMetadataList)
        val imageFilterModel = filterProcessor.getEditorFilterModel(image.filterId)

        // Renders filter and adjusts onto the decoded bitmap. The result becomes filteredBitmap,
        // while the untouched original stays as bitmap.
        val adjustImageBitmap = filterProcessor.applyFilterAndAdjusts(
            bitmap = originalImageBitmap,
            filter = imageFilterModel,
            adjusts = imageAdjustModels
        )

        // Segmentation runs only for items saved as segmented; otherwise the mask is null and the
        // segmenter is never called.
        val maskBitmap: Bitmap? = if (image.isSegmented) {
            // Segments the filtered bitmap when there is one and falls back to the original
            // decoded bitmap when it is null.
            val input = SegmentationInput(
                bitmap = adjustImageBitmap ?: originalImageBitmap
            )
            val flow: Flow<SegmentationResult> = segmenter.segment(input)
            // Suspends until the segmenter's flow produces its result.
            val result: SegmentationResult = flow.loadFlowSingleAsync()
            // This when has no else branch, so SegmentationResult has exactly these two cases.
            // Unavailable gives a null mask rather than an error, so the item still builds.
            when (result) {
                is SegmentationResult.Success -> result.mask
                is SegmentationResult.Unavailable -> null
            }
        } else null

        // segmentedFilteredBitmap always starts as null here. Stroke fields fall back to defaults
        // when they were not saved: a null strokeColorHexCode becomes "#ffffff" and a null
        // strokeWidth becomes 0f.
        val editorViewImageItem = EditorViewItemData.EditorViewImageItemData(
            id = ++GlobalState.lastItemId,
            imagePath = image.imageUri,
            bitmap = originalImageBitmap,
            cropType = image.cropType,
            cropWidth = image.cropWidth,
            cropHeight = image.cropHeight,
            cropTranslateX = image.cropTranslateX,
            cropTranslateY = image.cropTranslateY,
            cropRotate = image.cropRotate,
            cropCornerTopLeftRadius = image.cropCornerTopLeftRadius,
            cropCornerTopRightRadius = image.cropCornerTopRightRadius,
            cropCornerBottomLeftRadius = image.cropCornerBottomLeftRadius,
            cropCornerBottomRightRadius = image.cropCornerBottomRightRadius,
            imageScale = image.imageScale,
            imageTranslateX = image.imageTranslateX,
            imageTranslateY = image.imageTranslateY,
            imageRotate = image.cropRotate,
            flipVertical = image.flipVertical,
            flipHorizontal = image.flipHorizontal,
            filterModel = imageFilterModel,
            adjustModelList = imageAdjustModels,
            filteredBitmap = adjustImageBitmap,
            segmentedBitmap = maskBitmap,
            segmentedFilteredBitmap = null,
            strokeColorHexCode = image.strokeColorHexCode ?: "#ffffff",
            strokeWidth = image.strokeWidth ?: 0f,
            opacity = image.opacity,
            locked = image.locked
        )

        return editorViewImageItem
    }

    /**
     * Builds a frame item that combines a local user photo with a frame graphic downloaded from
     * frameUrl.
     */
    suspend fun buildFrameItem(frame: ProjectViewItemFrame): EditorViewItemData {
        // The photo is decoded from its local URI before the frame download starts. Each step here
        // runs strictly after the previous one.
        val originalImageBitmap = imageLoader.decodeBitmapFile(
            BitmapLoaderRequest(
                filePath = frame.imageUri
            )
        ).extractBitmap()

        // Requests the download state flow for the frame's remote URL, passing fakeDownload as
        // false.
        val frameDownloadFlow: Flow<DownloadFileState> = downloadFileRepository.getDownloadFlow(
            remotePath = frame.frameUrl, fakeDownload = false
        )
        // Maps the download states to a local file path. The awaited path is both decoded and
        // stored on the item as frameFilePath.
        val frameLocalFilePath: Flow<String> = frameDownloadFlow.mapToFilePath()
        val loadedFrameFilePath: String =
            frameLocalFilePath.loadFlowSingleAsync()

        // The frame graphic gets no filter or adjusts; only the user photo does.
        val frameFileBitmap = imageLoader.decodeBitmapFile(
            BitmapLoaderRequest(
                filePath = loadedFrameFilePath
            )
        ).extractBitmap()


        // Adjust and filter models describe the user photo, and the filtered copy is rendered from
        // originalImageBitmap.
        val imageAdjustModels = adjustProcessor.convert(frame.adjustItemMetadataList)
        val imageFilterModel = filterProcessor.getEditorFilterModel(frame.filterId)

        val adjustImageBitmap = filterProcessor.applyFilterAndAdjusts(
            bitmap = originalImageBitmap,
            filter = imageFilterModel,
            adjusts = imageAdjustModels
        )

        // The photo transform (scale, translation, rotation, flips) and the frame transform
        // (scale, translation) are copied into separate fields.
        val editorViewFrameItem = EditorViewItemData.EditorViewFrameItemData(
            id = ++GlobalState.lastItemId,
            imagePath = frame.imageUri,
            bitmap = originalImageBitmap,
            cropWidth = frame.cropWidth,
            cropHeight = frame.cropHeight,
            cropTranslateX = frame.cropTranslateX,
            cropTranslateY = frame.cropTranslateY,
            cropRotate = frame.cropRotate,

            frameId = frame.frameId,
            frameImageUrl = frame.frameUrl,
            frameFilePath = loadedFrameFilePath,
            frameBitmap = frameFileBitmap,
            frameScale = frame.frameScale,
            frameTranslateX = frame.frameTranslateX,
            frameTranslateY = frame.frameTranslateY,

            imageScale = frame.imageScale,
            imageTranslateX = frame.imageTranslateX,
            imageTranslateY = frame.imageTranslateY,
            imageRotate = frame.imageRotate,
            flipVertical = frame.flipVertical,
            flipHorizontal = frame.flipHorizontal,
            filterModel = imageFilterModel,
            adjustModelList = imageAdjustModels,
            filteredBitmap = adjustImageBitmap,

            opacity = frame.opacity,
            locked = frame.locked
        )

        return editorViewFrameItem
    }

    /**
     * Builds a frame overlay from one downloaded frame graphic plus a list of mask holders, each
     * pairing a local mask image with a local user image.
     */
    suspend fun buildFrameOverlayItem(frame: ProjectViewItemFrameOverlay): EditorViewItemData {
        // Uses the same download path as buildFrameItem: state flow, mapped to a file path,
        // awaited, then decoded.
        val frameDownloadFlow: Flow<DownloadFileState> = downloadFileRepository.getDownloadFlow(
            remotePath = frame.frameUrl, fakeDownload = false
        )
        val frameLocalFilePath: Flow<String> = frameDownloadFlow.mapToFilePath()
        val loadedFrameFilePath: String =
            frameLocalFilePath.loadFlowSingleAsync()
        val frameFileBitmap = imageLoader.decodeBitmapFile(
            BitmapLoaderRequest(
                filePath = loadedFrameFilePath
            )
        ).extractBitmap()

        // Filled in the order of frame.maskItems, so holder order matches stored mask order. An
        // empty maskItems list gives a frame with no holders.
        val overlayMaskItemHolderList: MutableList<OverlayMaskItemHolder> = mutableListOf()
        // Each mask costs two decodes, one bounds detection and one filter pass, all run in
        // sequence, so build time grows with the number of masks.
        frame.maskItems.forEach { mask ->
            val maskBitmap = imageLoader.decodeBitmapFile(
                BitmapLoaderRequest(
                    filePath = mask.ixmeRixFilePath
                )
            ).extractBitmap()
            // Bounds come from the mask bitmap, not the user image, and are stored as maskRectF
            // for this holder.
            val maskBounds = maskBoundsDetector.detectBounds(maskBitmap)

            // Each mask slot's user image is decoded from its own local imageUri.
            val imageFileBitmap = imageLoader.decodeBitmapFile(
                BitmapLoaderRequest(
                    filePath = mask.imageUri
                )
            ).extractBitmap()

            val imageAdjustModels = adjustProcessor.convert(mask.adjustItemMetadataList)
            val imageFilterModel = filterProcessor.getEditorFilterModel(mask.filterId)

            // Filter and adjusts are applied only to the user image; the mask bitmap is kept as
            // decoded.
            val adjustImageBitmap = filterProcessor.applyFilterAndAdjusts(
                bitmap = imageFileBitmap,
                filter = imageFilterModel,
                adjusts = imageAdjustModels
            )

            // Holders get no id of their own; only the enclosing frame overlay item takes a number
            // from the counter.
            val overlayMaskItemHolder = OverlayMaskItemHolder(
                maskUrl = mask.ixmeRixImageUrl,
                maskFilePath = mask.ixmeRixFilePath,
                maskBitmap = maskBitmap,
                imageUri = mask.imageUri,
                imageBitmap = imageFileBitmap,
                imageScale = mask.imageScale,
                imageTranslateX = mask.imageTranslateX,
                imageTranslateY = mask.imageTranslateY,
                imageRotate = mask.imageRotate,
                maskRectF = maskBounds,
                filterModel = imageFilterModel,
                adjustModelList = imageAdjustModels,
                filteredBitmap = adjustImageBitmap,
                opacity = mask.opacity,
                flipHorizontal = mask.flipHorizontal,
                flipVertical = mask.flipVertical
            )
            overlayMaskItemHolderList.add(overlayMaskItemHolder)
        }

        // One id is drawn here, after all masks are processed, so a frame with three masks still
        // advances the counter by exactly one.
        val editorViewFrameItem = EditorViewItemData.EditorViewFrameOverlayItemData(
            id = ++GlobalState.lastItemId,
            cropWidth = frame.cropWidth,
            cropHeight = frame.cropHeight,
            cropTranslateX = frame.cropTranslateX,
            cropTranslateY = frame.cropTranslateY,
            cropRotate = frame.cropRotate,

            frameId = frame.frameId,
            frameImageUrl = frame.frameUrl,
            frameFilePath = loadedFrameFilePath,
            frameBitmap = frameFileBitmap,
            frameScale = frame.frameScale,
            frameTranslateX = frame.frameTranslateX,
            frameTranslateY = frame.frameTranslateY,
            frameOverlayMaskImageItemHolders = overlayMaskItemHolderList,
            opacity = frame.opacity,
            locked = frame.locked
        )

        return editorViewFrameItem
    }

    /**
     * Builds an overlay item from a remote overlay image, using the same download-then-decode path
     * as frames.
     */
    suspend fun buildOverlayItem(background: ProjectViewItemOverlay): EditorViewItemData {
        val overayDownloadFlow: Flow<DownloadFileState> = downloadFileRepository.getDownloadFlow(
            remotePath = background.overlayUrl, fakeDownload = false
        )
        val overlayLocalFilePath: Flow<String> = overayDownloadFlow.mapToFilePath()
        // Suspends until the mapped download flow yields the local path, which is both decoded and
        // stored as overlayPath.
        val loadedFileLocalFilePath: String = overlayLocalFilePath.loadFlowSingleAsync()

        // The decoded overlay bitmap is stored as it is; overlays have no filter or adjust
        // conversion.
        val overlayFileBitmap = imageLoader.decodeBitmapFile(
            BitmapLoaderRequest(
                filePath = loadedFileLocalFilePath
            )
        ).extractBitmap()

        // Copies blendMode, cropType and the four corner radii from the record along with the
        // overlay transform.
        val editorViewFrameItem = EditorViewItemData.EditorViewOverlayItemData(
            id = ++GlobalState.lastItemId,
            overlayId = background.overlayId,
            overlayImageUrl = background.overlayUrl,
            overlayPath = loadedFileLocalFilePath,
            bitmap = overlayFileBitmap,
            cropWidth = background.cropWidth,
            cropHeight = background.cropHeight,
            cropTranslateX = background.cropTranslateX,
            cropTranslateY = background.cropTranslateY,
            cropRotate = background.cropRotate,
            cropType = background.cropType,
            cropCornerTopLeftRadius = background.cropCornerTopLeftRadius,
            cropCornerTopRightRadius = background.cropCornerTopRightRadius,
            cropCornerBottomLeftRadius = background.cropCornerBottomLeftRadius,
            cropCornerBottomRightRadius = background.cropCornerBottomRightRadius,
            overlayScale = background.overlayScale,
            overlayTranslateX = background.overlayTranslateX,
            overlayTranslateY = background.overlayTranslateY,
            overlayRotate = background.overlayRotate,
            flipVertical = background.flipVertical,
            flipHorizontal = background.flipHorizontal,
            blendMode = background.blendMode,
            opacity = background.opacity,
            locked = background.locked
        )

        return editorViewFrameItem
    }

    /**
     * Builds a sticker item the same way as an overlay: download from stickerUrl, await the local
     * path, decode, then copy fields.
     */
    suspend fun buildStickerItem(background: ProjectViewItemSticker): EditorViewItemData {
        val stickerDownloadFlow: Flow<DownloadFileState> = downloadFileRepository.getDownloadFlow(
            remotePath = background.stickerUrl, fakeDownload = false
        )
        val stickerLocalFilePath: Flow<String> = stickerDownloadFlow.mapToFilePath()
        // Suspends until the download flow, mapped to a path, yields the local sticker file.
        val loadedFileLocalFilePath: String = stickerLocalFilePath.loadFlowSingleAsync()

        // Stickers have no filter or adjust step, so this bitmap is used as decoded.
        val stickerFileBitmap = imageLoader.decodeBitmapFile(
            BitmapLoaderRequest(
                filePath = loadedFileLocalFilePath
            )
        ).extractBitmap()

        // Both the remote stickerUrl and the resolved local stickerPath are stored on the item.
        val editorViewFrameItem = EditorViewItemData.EditorViewStickerItemData(
            id = ++GlobalState.lastItemId,
            stickerId = background.stickerId,
            stickerImageUrl = background.stickerUrl,
            stickerPath = loadedFileLocalFilePath,
            bitmap = stickerFileBitmap,
            cropWidth = background.cropWidth,
            cropHeight = background.cropHeight,
            cropTranslateX = background.cropTranslateX,
            cropTranslateY = background.cropTranslateY,
            cropRotate = background.cropRotate,
            cropType = background.cropType,
            cropCornerTopLeftRadius = background.cropCornerTopLeftRadius,
            cropCornerTopRightRadius = background.cropCornerTopRightRadius,
            cropCornerBottomLeftRadius = background.cropCornerBottomLeftRadius,
            cropCornerBottomRightRadius = background.cropCornerBottomRightRadius,
            stickerScale = background.stickerScale,
            stickerTranslateX = background.stickerTranslateX,
            stickerTranslateY = background.stickerTranslateY,
            stickerRotate = background.stickerRotate,
            flipVertical = background.flipVertical,
            flipHorizontal = background.flipHorizontal,
            blendMode = background.blendMode,
            opacity = background.opacity,
            locked = background.locked
        )

        return editorViewFrameItem
    }

    /**
     * Builds the background item. Only the nested background model varies, and it is chosen by the
     * runtime type of backgroundItemModel.
     */
    suspend fun buildBackgroundItem(background: ProjectViewItemBackground): EditorViewItemData {
        // Color and None need no file access, MediaImage reads a local file, and Image downloads
        // from a URL first. Any other subtype maps to None instead of failing.
        val backgroundModel = when (val backgroundModel = background.backgroundItemModel) {
            is BackgroundColor -> EditorViewBackgroundModel.Color(
                backgroundColorId = backgroundModel.backgroundColorId,
                colorHexList = backgroundModel.colorHexList,
                gradientDrawableOrientation = backgroundModel.gradientOrientation.mapToDrawableOrientation()
            )

            is BackgroundNone -> EditorViewBackgroundModel.None()

            is BackgroundMediaImage -> {
                // Media images are decoded straight from their stored URI, with no download.
                val originalImageBitmap = imageLoader.decodeBitmapFile(
                    BitmapLoaderRequest(
                        filePath = backgroundModel.backgroundMediaImageFileUri
                    )
                ).extractBitmap()

                // Same conversion as for image items: adjust metadata into models and the filter
                // id into a filter model.
                val imageAdjustModels =
                    adjustProcessor.convert(backgroundModel.adjustItemMetadataList)
                val imageFilterModel = filterProcessor.getEditorFilterModel(backgroundModel.filterId)

                // As with image items, the original bitmap is kept and a filtered copy is rendered
                // from it.
                val adjustImageBitmap = filterProcessor.applyFilterAndAdjusts(
                    bitmap = originalImageBitmap,
                    filter = imageFilterModel,
                    adjusts = imageAdjustModels
                )

                EditorViewBackgroundModel.MediaImage(
                    backgroundMediaImageId = backgroundModel.backgroundMediaImageId,
                    backgroundMediaImagePathUri = backgroundModel.backgroundMediaImageFileUri,
                    backgroundMediaImageBitmap = originalImageBitmap,
                    filterModel = imageFilterModel,
                    adjustModelList = imageAdjustModels,
                    filteredBitmap = adjustImageBitmap,
                    imageScale = backgroundModel.imageScale,
                    imageTranslateX = backgroundModel.imageTranslateX,
                    imageTranslateY = backgroundModel.imageTranslateY
                )
            }

            is BackgroundImage -> {
                // Remote background images follow the download path: state flow, local path,
                // await, decode.
                val backgroundDownloadFlow: Flow<DownloadFileState> =
                    downloadFileRepository.getDownloadFlow(
                        remotePath = backgroundModel.backgroundImageUrl, fakeDownload = false
                    )
                val backgroundLocalFilePath: Flow<String> =
                    backgroundDownloadFlow.mapToFilePath()
                val loadedFileLocalFilePath: String =
                    backgroundLocalFilePath.loadFlowSingleAsync()

                val backgroundFileBitmap = imageLoader.decodeBitmapFile(
                    BitmapLoaderRequest(
                        filePath = loadedFileLocalFilePath
                    )
                ).extractBitmap()

                // Filter and adjusts are applied to the downloaded bitmap, not to a local media
                // file.
                val imageAdjustModels =
                    adjustProcessor.convert(backgroundModel.adjustItemMetadataList)
                val imageFilterModel = filterProcessor.getEditorFilterModel(backgroundModel.filterId)

                val adjustImageBitmap = filterProcessor.applyFilterAndAdjusts(
                    bitmap = backgroundFileBitmap,
                    filter = imageFilterModel,
                    adjusts = imageAdjustModels
                )

                // Stores both the remote URL and the local path produced by the download.
                EditorViewBackgroundModel.Image(
                    backgroundImageId = backgroundModel.backgroundImageId,
                    backgroundImageUrl = backgroundModel.backgroundImageUrl,
                    backgroundImagePathUri = loadedFileLocalFilePath,
                    backgroundImageBitmap = backgroundFileBitmap,
                    filterModel = imageFilterModel,
                    adjustModelList = imageAdjustModels,
                    filteredBitmap = adjustImageBitmap,
                    imageScale = backgroundModel.imageScale,
                    imageTranslateX = backgroundModel.imageTranslateX,
                    imageTranslateY = backgroundModel.imageTranslateY
                )
            }

            else -> EditorViewBackgroundModel.None()
        }

        // The id is drawn only after the background model is fully built, as in the other build
        // methods.
        val editorViewBackgroundItem = EditorViewItemData.EditorViewBackgroundItemData(
            id = ++GlobalState.lastItemId,
            opacity = background.opacity,
            locked = background.locked,
            editorViewBackgroundModel = backgroundModel
        )

        return editorViewBackgroundItem
    }
}
