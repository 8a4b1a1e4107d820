/*
 * Turns a locally stored project into a template entity whose file references point at uploaded
 * copies rather than local paths. convert walks the project's view items in list order and hands
 * each one to a mapper for its type. Mappers for items that carry files call the uploader with the
 * project id and store the value it returns as the item's url. Text and shape items are copied
 * field by field with no upload. Once every item is mapped, the full preview and a generated small
 * preview are uploaded, so a failure in any item stops the conversion before any preview work
 * starts.
 */
package app.template.convert

import app.preview.PreviewType
import app.template.uploader.TemplateItemUploader
import app.templatepreview.TemplatePreviewFileCreator
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundImage
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundNone
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemOverlay
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemShape
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundColor as TemplateBackgroundColor
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundImage as TemplateBackgroundImage
import com.bramerel.editor.data_templates.datasource.remote.model.BackgroundNone as TemplateBackgroundNone
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewAdjustItemMetadata
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewBackgroundItemModel
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewBackgroundItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemBackground
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrame
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemFrameOverlay
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemImage
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemOverlay
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemShape
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemSticker
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemText
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItemType
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewOverlayMaskItemModel

/**
 * Keeps no per-call state beyond its two injected collaborators, so each convert call depends only
 * on its argument and on what those collaborators return. Every upload from this class passes the
 * project id as templateItemId, whichever view item the file belongs to.
 */
class ProjectToTemplateConverter(
    private val fileRepository: TemplateItemUploader,
    private val thumbnailRepository: TemplatePreviewFileCreator
) {

    /**
     * Suspends on every upload and preview call, one after another, because nothing here launches
     * concurrent work. For a project holding a text, an image and a sticker, that is four uploads
     * in this order: image file, sticker file, full preview, small preview. Any exception from the
     * uploader or the preview creator propagates to the caller, and no partial entity is returned.
     */
    suspend fun convert(item: ProjectItemEntity): TemplateItemEntity {
        // The resulting list keeps the same order and length as the project's list. Any subtype
        // not named in the when throws IllegalStateException and aborts the whole conversion, so a
        // new project view item type needs a branch here.
        val viewItems = item.projectViewItemEntityList.map { viewItem ->
            when (viewItem) {
                is ProjectViewItemImage -> toImageViewItem(viewItem, item.projectId)
                is ProjectViewItemFrame -> toFrameViewItem(viewItem, item.projectId)
                is ProjectViewItemFrameOverlay -> toFrameOverlayViewItem(viewItem, item.projectId)
                is ProjectViewItemSticker -> toStickerViewItem(viewItem, item.projectId)
                is ProjectViewItemOverlay -> toOverlayViewItem(viewItem, item.projectId)
                is ProjectViewItemText -> toTextViewItem(viewItem)
                is ProjectViewItemBackground -> toBackgroundViewItem(viewItem, item.projectId)
                is ProjectViewItemShape -> toShapeViewItem(viewItem)
                else -> throw IllegalStateException("Unsupported project view item")
            }
        }

        // Uploads the full preview, then creates a small preview and uploads that too.
        val previewImagePath = fileRepository.uploadTemplateItem(
            templateItemId = item.projectId,
            item.projectPreviewUri
        )
        // The small preview is first written by createPreviewFile under the project id. The path
        // it returns is then uploaded, and only the value from that upload is kept on the
        // template.
        val smallPreviewImagePath = thumbnailRepository.createPreviewFile(
            previewId = item.projectId,
            item.projectPreviewUri, PreviewType.SMALL
        ).let { filePath ->
            fileRepository.uploadTemplateItem(
                templateItemId = item.projectId,
                filePath
            )
        }

        // The template reuses the project id as its own id, takes the name and size from the
        // project, and stores the two upload results as its preview urls. The pack id and the pro
        // flag are fixed values rather than read from the project.
        return item.run {
            TemplateItemEntity(
                templateId = projectId,
                templateName = projectName,
                templatePackId = "",
                templatePreviewUrl = previewImagePath,
                templatePreviewUrlSmall = smallPreviewImagePath,
                templateSize = projectSize,
                isPro = false,
                templateViewItemEntityList = viewItems
            )
        }
    }

    /**
     * Needs no upload and no project id, because the text item carries no file of its own. The
     * font is carried only by textFontItemId, so any font file it refers to is not uploaded here.
     */
    private suspend fun toTextViewItem(viewItem: ProjectViewItemText) = with(viewItem) {
        TemplateViewItemText(
            templateViewItemType = TemplateViewItemType.TEXT.viewTypeName,
            text = text,
            textTranslateX = textTranslateX,
            textTranslateY = textTranslateY,
            textRotate = textRotate,
            textScale = textScale,
            textSizeInPixel = textSizeInPixel,
            textWidth = textWidth,
            textAlignment = textAlignment,
            lineSpacing = lineSpacing,
            letterSpacing = letterSpacing,
            shadowBlur = shadowBlur,
            shadowAlpha = shadowAlpha,
            shadowOffset = shadowOffset,
            shadowDirection = shadowDirection,
            shadowColorHexCode = shadowColorHexCode,
            textFontItemId = textFontItemId,
            textColorHexCode = textColorHexCode,
            textStrokeColorHexCode = textStrokeColorHexCode,
            textStrokeWidth = textStrokeWidth,
            textCurve = textCurve,
            opacity = opacity,
            locked = locked
        )
    }

    /**
     * Uploads the image file first and then copies the layout, crop, filter and stroke fields
     * unchanged. cropType is stored by its typeName string, not as the object itself.
     */
    private suspend fun toImageViewItem(
        viewItem: ProjectViewItemImage,
        projectId: String
    ): TemplateViewItemImage {
        // A null imageUri is not skipped. The call still happens, with an empty path, and whatever
        // the uploader returns becomes imageUrl.
        val uploadedImageUri = fileRepository.uploadTemplateItem(
            templateItemId = projectId,
            viewItem.imageUri ?: ""
        )

        // The safe call keeps a null adjust list null on the template rather than turning it into
        // an empty list. An empty list maps to an empty list, and each entry keeps only its
        // adjustId and adjustProgress.
        val templateItemAdjustList =
            viewItem.adjustItemMetadataList?.map { adjustItemMetadataEntity ->
                adjustItemMetadataEntity.run {
                    TemplateViewAdjustItemMetadata(
                        adjustId = adjustId,
                        adjustProgress = adjustProgress
                    )
                }
            }

        return with(viewItem) {
            TemplateViewItemImage(
                templateViewItemType = TemplateViewItemType.IMAGE.viewTypeName,
                imageUrl = uploadedImageUri,
                imageScale = imageScale,
                imageTranslateX = imageTranslateX,
                imageTranslateY = imageTranslateY,
                cropType = cropType.typeName,
                cropWidth = cropWidth,
                cropHeight = cropHeight,
                cropTranslateX = cropTranslateX,
                cropTranslateY = cropTranslateY,
                cropRotate = cropRotate,
                cropCornerTopLeftRadius = cropCornerTopLeftRadius,
                cropCornerTopRightRadius = cropCornerTopRightRadius,
                cropCornerBottomLeftRadius = cropCornerBottomLeftRadius,
                cropCornerBottomRightRadius = cropCornerBottomRightRadius,
                filterId = filterId,
                adjustItemMetadataList = templateItemAdjustList,
                strokeColorHexCode = strokeColorHexCode,
                strokeWidth = strokeWidth,
                opacity = opacity,
                locked = locked
            )
        }
    }

    /**
     * Follows the same steps as toImageViewItem: one upload for the image, then the adjust entries
     * are mapped, then the fields are copied. A frame also carries imageRotate and the frame
     * placement fields, but it has no crop type, corner radii or stroke.
     */
    private suspend fun toFrameViewItem(
        viewItem: ProjectViewItemFrame,
        projectId: String
    ): TemplateViewItemFrame {
        // As with the image item, a null imageUri is passed to the uploader as an empty path
        // instead of skipping the upload.
        val uploadedImageUri = fileRepository.uploadTemplateItem(
            templateItemId = projectId,
            viewItem.imageUri ?: ""
        )

        val templateItemAdjustList =
            viewItem.adjustItemMetadataList?.map { adjustItemMetadataEntity ->
                adjustItemMetadataEntity.run {
                    TemplateViewAdjustItemMetadata(
                        adjustId = adjustId,
                        adjustProgress = adjustProgress
                    )
                }
            }

        return with(viewItem) {
            // Only the photo inside the frame is uploaded. frameUrl is copied from the project
            // item unchanged, whereas toFrameOverlayViewItem uploads its frame file and stores the
            // result.
            TemplateViewItemFrame(
                templateViewItemType = TemplateViewItemType.FRAME.viewTypeName,
                imageUrl = uploadedImageUri,
                imageScale = imageScale,
                imageTranslateX = imageTranslateX,
                imageTranslateY = imageTranslateY,
                imageRotate = imageRotate,
                cropWidth = cropWidth,
                cropHeight = cropHeight,
                cropTranslateX = cropTranslateX,
                cropTranslateY = cropTranslateY,
                cropRotate = cropRotate,
                frameId = frameId,
                frameUrl = frameUrl,
                frameScale = frameScale,
                frameTranslateX = frameTranslateX,
                frameTranslateY = frameTranslateY,
                filterId = filterId,
                adjustItemMetadataList = templateItemAdjustList,
                opacity = opacity,
                locked = locked
            )
        }
    }

    /**
     * Makes two uploads per mask item and then one for the frame, so an overlay with two masks
     * makes five uploads in total. The masks come first, in list order, and the frame is uploaded
     * last.
     */
    private suspend fun toFrameOverlayViewItem(
        viewItem: ProjectViewItemFrameOverlay, projectId: String
    ): TemplateViewItemFrameOverlay {
        // Filled inside forEach so that each mask's suspending uploads complete before the next
        // mask starts. The list ends up in the same order as viewItem.maskItems, and an empty mask
        // list yields an empty list here.
        val templateItemMaskList = mutableListOf<TemplateViewOverlayMaskItemModel>()
        // Each mask uploads its image first and its ixmeRixFilePath second. The two results go to
        // imageUrl and ixmeRixImageUrl respectively.
        viewItem.maskItems.forEach { maskItem ->
            val uploadedImageUri = fileRepository.uploadTemplateItem(
                templateItemId = projectId,
                maskItem.imageUri ?: ""
            )
            // A null ixmeRixFilePath is passed on as an empty path, as for the image.
            val uploadedFrameMaskFilePath = fileRepository.uploadTemplateItem(
                templateItemId = projectId,
                maskItem.ixmeRixFilePath ?: ""
            )
            // Each mask carries its own placement, flip flags, filter, adjust list and opacity.
            // Unlike the outer item, no locked flag is copied per mask.
            templateItemMaskList.add(
                maskItem.run {
                    TemplateViewOverlayMaskItemModel(
                        ixmeRixImageUrl = uploadedFrameMaskFilePath,
                        imageUrl = uploadedImageUri,
                        imageScale = imageScale,
                        imageTranslateX = imageTranslateX,
                        imageTranslateY = imageTranslateY,
                        imageRotate = imageRotate,
                        flipVertical = flipVertical,
                        flipHorizontal = flipHorizontal,
                        filterId = filterId,
                        adjustItemMetadataList = adjustItemMetadataList?.map { adjustItemMetadataEntity ->
                            adjustItemMetadataEntity.run {
                                TemplateViewAdjustItemMetadata(adjustId = adjustId, adjustProgress = adjustProgress)
                            }
                        },
                        opacity = opacity
                    )
                }
            )
        }

        // Unlike the image uris above, frameUri is passed without an empty-path fallback.
        val uploadedFrameUri = fileRepository.uploadTemplateItem(
            templateItemId = projectId,
            viewItem.frameUri
        )

        // The crop and frame placement fields, opacity and locked are read from the outer item.
        // The frame url is the uploaded one, and the masks come from the list built above.
        return TemplateViewItemFrameOverlay(
            templateViewItemType = TemplateViewItemType.FRAME_OVERLAY.viewTypeName,
            cropWidth = viewItem.cropWidth,
            cropHeight = viewItem.cropHeight,
            cropTranslateX = viewItem.cropTranslateX,
            cropTranslateY = viewItem.cropTranslateY,
            cropRotate = viewItem.cropRotate,
            frameId = viewItem.frameId,
            frameUrl = uploadedFrameUri,
            frameScale = viewItem.frameScale,
            frameTranslateX = viewItem.frameTranslateX,
            frameTranslateY = viewItem.frameTranslateY,
            maskItems = templateItemMaskList,
            opacity = viewItem.opacity,
            locked = viewItem.locked
        )
    }

    /**
     * Uploads overlayUri once and copies the rest. cropType and blendMode are both stored by their
     * typeName strings, which keeps the template model free of the project's own types for these
     * two fields.
     */
    private suspend fun toOverlayViewItem(
        viewItem: ProjectViewItemOverlay,
        projectId: String
    ): TemplateViewItemOverlay {
        val uploadedOverlayUri = fileRepository.uploadTemplateItem(
            templateItemId = projectId,
            viewItem.overlayUri
        )

        return with(viewItem) {
            TemplateViewItemOverlay(
                templateViewItemType = TemplateViewItemType.OVERLAY.viewTypeName,
                overlayId = overlayId,
                overlayUrl = uploadedOverlayUri,
                cropWidth = cropWidth,
                cropHeight = cropHeight,
                cropTranslateX = cropTranslateX,
                cropTranslateY = cropTranslateY,
                cropRotate = cropRotate,
                cropType = cropType.typeName,
                cropCornerTopLeftRadius = cropCornerTopLeftRadius,
                cropCornerTopRightRadius = cropCornerTopRightRadius,
                cropCornerBottomLeftRadius = cropCornerBottomLeftRadius,
                cropCornerBottomRightRadius = cropCornerBottomRightRadius,
                overlayScale = overlayScale,
                overlayTranslateX = overlayTranslateX,
                overlayTranslateY = overlayTranslateY,
                overlayRotate = overlayRotate,
                flipVertical = flipVertical,
                flipHorizontal = flipHorizontal,
                blendMode = blendMode.typeName,
                opacity = opacity,
                locked = locked
            )
        }
    }

    /**
     * Follows the same pattern as toOverlayViewItem, uploading one file and copying the crop,
     * corner, placement, flip, blend and opacity fields under their sticker names. stickerUri is
     * passed without an empty-path fallback.
     */
    private suspend fun toStickerViewItem(
        viewItem: ProjectViewItemSticker,
        projectId: String
    ): TemplateViewItemSticker {
        val uploadedStickerUri = fileRepository.uploadTemplateItem(
            templateItemId = projectId,
            viewItem.stickerUri
        )

        return with(viewItem) {
            TemplateViewItemSticker(
                templateViewItemType = TemplateViewItemType.STICKER.viewTypeName,
                stickerId = stickerId,
                stickerUrl = uploadedStickerUri,
                cropWidth = cropWidth,
                cropHeight = cropHeight,
                cropTranslateX = cropTranslateX,
                cropTranslateY = cropTranslateY,
                cropRotate = cropRotate,
                cropType = cropType.typeName,
                cropCornerTopLeftRadius = cropCornerTopLeftRadius,
                cropCornerTopRightRadius = cropCornerTopRightRadius,
                cropCornerBottomLeftRadius = cropCornerBottomLeftRadius,
                cropCornerBottomRightRadius = cropCornerBottomRightRadius,
                stickerScale = stickerScale,
                stickerTranslateX = stickerTranslateX,
                stickerTranslateY = stickerTranslateY,
                stickerRotate = stickerRotate,
                flipVertical = flipVertical,
                flipHorizontal = flipHorizontal,
                blendMode = blendMode.typeName,
                opacity = opacity,
                locked = locked
            )
        }
    }

    /**
     * Only the image variant of the background uploads a file. The color and none variants are
     * rebuilt without any upload, and opacity and locked always come from the outer item whichever
     * variant is chosen.
     */
    private suspend fun toBackgroundViewItem(
        viewItem: ProjectViewItemBackground,
        projectId: String
    ): TemplateViewItemBackground {
        // Any backgroundItemModel that is not one of the three named classes falls through to the
        // none variant. So an unknown background type is converted silently instead of throwing as
        // convert does for unknown view items.
        val templateViewItemBackgroundModel: TemplateViewBackgroundItemModel =
            when (val backgroundItemModel = viewItem.backgroundItemModel) {
                is BackgroundColor -> {
                    backgroundItemModel.run {
                        // A color background keeps its id, its hex list and the gradient
                        // orientation exactly as stored, with no file involved.
                        TemplateBackgroundColor(
                            templateViewBackgroundItemType = TemplateViewBackgroundItemType.COLOR.viewBackgroundTypeName,
                            backgroundColorId = backgroundColorId,
                            colorHexList = colorHexList,
                            gradientOrientation = gradientOrientation
                        )
                    }
                }

                is BackgroundImage -> {
                    // The adjust list is mapped before the upload. Like the other mappers, a null
                    // list stays null and only adjustId and adjustProgress are kept per entry.
                    val templateItemAdjustList =
                        backgroundItemModel.adjustItemMetadataList?.map { adjustItemMetadataEntity ->
                            adjustItemMetadataEntity.run {
                                TemplateViewAdjustItemMetadata(
                                    adjustId = adjustId,
                                    adjustProgress = adjustProgress
                                )
                            }
                        }

                    // backgroundImageFileUri goes straight to the uploader with no empty-path
                    // fallback. The returned value becomes backgroundImageUrl, and
                    // backgroundImageId is kept as stored.
                    val uploadedImageUri = fileRepository.uploadTemplateItem(
                        templateItemId = projectId,
                        backgroundItemModel.backgroundImageFileUri
                    )

                    backgroundItemModel.run {
                        TemplateBackgroundImage(
                            templateViewBackgroundItemType = TemplateViewBackgroundItemType.IMAGE.viewBackgroundTypeName,
                            backgroundImageId = backgroundImageId,
                            backgroundImageUrl = uploadedImageUri,
                            imageScale = imageScale,
                            imageTranslateX = imageTranslateX,
                            imageTranslateY = imageTranslateY,
                            filterId = filterId,
                            adjustItemMetadataList = templateItemAdjustList
                        )
                    }
                }

                is BackgroundNone -> {
                    // The none variant carries nothing but its type name, so no fields from the
                    // project background are read on this path.
                    TemplateBackgroundNone(
                        templateViewBackgroundItemType = TemplateViewBackgroundItemType.NONE.viewBackgroundTypeName
                    )
                }

                else -> TemplateBackgroundNone(
                    templateViewBackgroundItemType = TemplateViewBackgroundItemType.NONE.viewBackgroundTypeName
                )

            }

        // The background model chosen above is wrapped together with the view item's own opacity
        // and locked flag, under the BACKGROUND view type name.
        return with(viewItem) {
            TemplateViewItemBackground(
                templateViewItemType = TemplateViewItemType.BACKGROUND.viewTypeName,
                opacity = opacity,
                locked = locked,
                backgroundItemModel = templateViewItemBackgroundModel
            )
        }
    }

    /**
     * Copies the shape fields one for one with no upload and no project id. Colors stay as hex
     * strings, and shapeType is passed through as stored rather than converted to a type name as
     * cropType and blendMode are elsewhere.
     */
    private suspend fun toShapeViewItem(viewItem: ProjectViewItemShape) =
        with(viewItem) {
            TemplateViewItemShape(
                templateViewItemType = TemplateViewItemType.SHAPE.viewTypeName,
                opacity = opacity,
                locked = locked,
                shapeType = shapeType,
                shapeWidth = shapeWidth,
                shapeHeight = shapeHeight,
                cropWidth = cropWidth,
                cropHeight = cropHeight,
                shapeStrokeWidth = shapeStrokeWidth,
                shapeFillColorHex = shapeFillColorHex,
                shapeStrokeColorHex = shapeStrokeColorHex,
                shapeCornerRadius = shapeCornerRadius,
                translateX = translateX,
                translateY = translateY,
                rotate = rotate
            )
        }

}
