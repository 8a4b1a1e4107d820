/*
 * Converts editor state into stored project records and serves three unrelated lookups, all
 * through the single holder field whose runtime type is fixed by the constructor used.
 * computeShapeMatrix needs the no-argument constructor, which creates a Matrix. buildProjectEntity
 * needs a Context, loadNotificationSettings needs a SharedPreferencesStore, and readCachedSettings
 * needs the FileStore constructor, which stores a File. Calling a method on an instance built for
 * another purpose fails with a ClassCastException at its cast. buildProjectEntity walks the
 * editor's items in order, turns each variant into the matching persisted item, and wraps the list
 * with project size, preview path and timestamps.
 */
package app.editor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.base_model.EditorViewAdjustModel;
import com.bramerel.editor.base_model.EditorViewBackgroundModel;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.GradientOrientationKt;
import com.bramerel.editor.base_model.OverlayMaskItemHolder;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundColor;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundImage;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundMediaImage;
import com.bramerel.editor.data_projects.datasource.local.model.BackgroundNone;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewAdjustItemMetadata;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemModel;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewBackgroundItemType;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemBackground;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrame;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemFrameOverlay;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemImage;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemOverlay;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemShape;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemSticker;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemText;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItemType;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewOverlayMaskItemModel;
import com.bramerel.editor.evtenex.R;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import notifications.NotificationSettings;
import app.prefs.SharedPreferencesStore;
import kotlin.collections.CollectionsKt;
import graphics.geometry.MatrixUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ProjectDataMapper {
    /**
     * Untyped slot whose meaning depends on the constructor. Each method casts it to the one type
     * it expects, so keep constructors and methods paired when adding either.
     */
    public final Object holder;
    



/**
 * Stores any object as given. Later calls succeed only if its runtime type matches the cast in the
 * method used.
 */
public ProjectDataMapper(Object object) {
        holder = object;
    }

    

	/**
	 * Context form, used by buildProjectEntity to read the default project name from string
	 * resources.
	 */
	public ProjectDataMapper(Context context) {
		holder = context;
	}





	/**
	 * Allocates one Matrix that computeShapeMatrix reuses and returns on every call. A returned
	 * matrix is therefore overwritten by the next call on the same instance, so a caller that
	 * keeps it must copy it first.
	 */
	public ProjectDataMapper() {
		holder = new Matrix();
	}

	/**
	 * Preferences form, used only by loadNotificationSettings.
	 */
	public ProjectDataMapper(SharedPreferencesStore preferencesStore) {
		holder = preferencesStore;
	}




	/**
	 * Keeps the settings cache File rather than the FileStore itself, so readCachedSettings reads
	 * whatever file exists at that path when it is called.
	 */
	public ProjectDataMapper(FileStore fileStore){
		holder = fileStore.getCommonFile("com.crashlytics.settings.json");
	}

	/**
	 * Builds the transform that places a shape of its natural shapeWidth by shapeHeight inside the
	 * crop rectangle, inset by half the stroke on each side. Example: crop left 10, stroke 4,
	 * resulting width 96 and shape width 48 give translate x = 48 − 24 + 2 + 10 = 36, then scale
	 * 96 / 48 = 2 about pivot 10 + 2 + 48 = 60, so the shape spans 12 to 108. A zero shape width
	 * or height yields an infinite or NaN scale rather than an exception.
	 */
	public final Matrix computeShapeMatrix(
			EditorViewItemData.EditorViewShapeItemData shapeItemData,
			RectF cropRectF,
			Matrix cropMatrix,
			RectF projectRectF,
			Matrix projectMatrix
			) {
		// This is the shared instance from the no-argument constructor, not a new matrix.
		// setTranslate below replaces its earlier contents, so nothing from a previous call
		// carries over.
		final Matrix shapeMatrix = (Matrix) holder;

		// The whole stroke width is subtracted because half is inset on each side. The remainder
		// is multiplied by the crop matrix's horizontal scale.
		float shapeWidthCropped = (cropRectF.width() - shapeItemData.getShapeStrokeWidth()) * MatrixUtils.scaleX(cropMatrix);
		// snapOffset receives the project rect, the scaled inset width and the project width under
		// the project matrix's scale. Its result, not the raw scaled width, is the target width
		// used below.
		float shapeWidth = HorizontalSnapper.snapOffset(projectRectF, shapeWidthCropped, MatrixUtils.scaleX(projectMatrix) * projectRectF.width());

		float shapeHeightCropped = (cropRectF.height() - shapeItemData.getShapeStrokeWidth()) * MatrixUtils.scaleY(cropMatrix);
		// Same derivation as the width, using the vertical scales and the project height.
		float shapeHeight = HorizontalSnap.snapOffset(projectRectF, shapeHeightCropped, MatrixUtils.scaleY(projectMatrix) * projectRectF.height());

		// Moves the shape's natural box so its center sits on the center of the inset target area.
		shapeMatrix.setTranslate(

				(shapeWidth / 2) - (shapeItemData.getShapeWidth() / 2) + (shapeItemData.getShapeStrokeWidth() / 2 + cropRectF.left),

				(shapeHeight / 2) - (shapeItemData.getShapeHeight() / 2) + (shapeItemData.getShapeStrokeWidth() / 2 + cropRectF.top)
		);

		// The pivot is the same center the translate reached, so scaling enlarges the shape in
		// place and its edges land on the inset crop edges.
		shapeMatrix.postScale(
				shapeWidth / shapeItemData.getShapeWidth(),
				shapeHeight / shapeItemData.getShapeHeight(),
				cropRectF.left + (shapeItemData.getShapeStrokeWidth() / 2) + (shapeWidth / 2),
				cropRectF.top + (shapeItemData.getShapeStrokeWidth() / 2) + (shapeHeight / 2)
		);

		return shapeMatrix;
	}
	
	/**
	 * Maps the editor's full state to a ProjectItemEntity, returned as Object, with exactly one
	 * persisted item per editor item in the same order. Each branch is an instanceof test. An item
	 * or background of any other variant throws NoWhenBranchMatchedException, and no entity is
	 * built.
	 */
	public final Object buildProjectEntity(File projectPreviewFile, EditorViewData editorViewData) {
		// Both timestamps are taken here, before any item is mapped. They differ only by the time
		// it takes to build TemplateProjectSize.
		long startTimeMills = new Date().getTime();
		final float projectWidth = editorViewData.getProjectWidth();
		final float projectHeight = editorViewData.getProjectHeight();
		TemplateProjectSize templateProjectSize = new TemplateProjectSize(
			projectWidth, projectHeight
		);
		long endTimeMills = new Date().getTime();
		

		List<EditorViewItemData> editorViewItemDataList = editorViewData.getEditorViewItemDataList();
		
		Iterator<EditorViewItemData> editorViewItemDataIterator = editorViewItemDataList.iterator();
		// collectionSizeOrDefault returns the list's size for a Collection and 10 otherwise. It
		// only presizes the output list and does not limit how many items are added.
		List<ProjectViewItem> projectViewItemList = new ArrayList<>(
			CollectionsKt.collectionSizeOrDefault(editorViewItemDataList, 10)
		);
		while (editorViewItemDataIterator.hasNext()) {
			EditorViewItemData editorViewItemData = (EditorViewItemData) editorViewItemDataIterator.next();
			ProjectViewItem projectViewItem = null;
			
			
			// A background item wraps a nested model with four variants. Each variant maps to its
			// own stored class, tagged with its type-name string.
			if (editorViewItemData instanceof EditorViewItemData.EditorViewBackgroundItemData) {
				final EditorViewItemData.EditorViewBackgroundItemData itemData = (EditorViewItemData.EditorViewBackgroundItemData) editorViewItemData;
				ProjectViewBackgroundItemModel projectViewBackgroundItemModel = null;
				
				EditorViewBackgroundModel editorViewBackgroundModel =
					((EditorViewItemData.EditorViewBackgroundItemData) editorViewItemData).getEditorViewBackgroundModel();
				if (editorViewBackgroundModel instanceof EditorViewBackgroundModel.MediaImage) {
					List<EditorViewAdjustModel> adjustModelList =
						((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getAdjustModelList();
					// Stays null when the model has no adjust list, so a missing list is stored as
					// null while an empty one is stored as an empty list. The same rule holds for
					// every adjust conversion below.
					ArrayList<ProjectViewAdjustItemMetadata> adjustItemMetadataList = null;
					if (adjustModelList != null) {
						adjustItemMetadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adjustModelList, 10));
						for (EditorViewAdjustModel adjustModel : adjustModelList) {
							adjustItemMetadataList.add(new ProjectViewAdjustItemMetadata(
								adjustModel.getAdjustId(),
								adjustModel.getProgress()
							));
						}
					}
					// Only the filter's id is persisted, and it is null when no filter model is
					// set.
					projectViewBackgroundItemModel = new BackgroundMediaImage(
					   ProjectViewBackgroundItemType.MEDIA_IMAGE.getViewBackgroundTypeName(),
					   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getBackgroundMediaImageId(),
					   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getBackgroundMediaImagePathUri(),
					   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getImageScale(),
					   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getImageTranslateX(),
					   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getImageTranslateY(),
					   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getFilterModel() != null ? 
						   ((EditorViewBackgroundModel.MediaImage) editorViewBackgroundModel).getFilterModel().getFilterId() :
						   (String) null,
					   adjustItemMetadataList
					);
				} else if (editorViewBackgroundModel instanceof EditorViewBackgroundModel.Color) {
					// The drawable orientation goes through mapToGradientOrientation, while the
					// hex colour list is passed on unchanged.
					projectViewBackgroundItemModel = new BackgroundColor(
					   ProjectViewBackgroundItemType.COLOR.getViewBackgroundTypeName(),
					   ((EditorViewBackgroundModel.Color) editorViewBackgroundModel).getBackgroundColorId(),
					   ((EditorViewBackgroundModel.Color) editorViewBackgroundModel).getColorHexList(),
					   GradientOrientationKt.mapToGradientOrientation(
						   ((EditorViewBackgroundModel.Color) editorViewBackgroundModel).getGradientDrawableOrientation()
					   )
					);
				} else if (editorViewBackgroundModel instanceof EditorViewBackgroundModel.Image) {
					List<EditorViewAdjustModel> adjustModelList =
						((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getAdjustModelList();
					ArrayList<ProjectViewAdjustItemMetadata> adjustItemMetadataList = null;
					if (adjustModelList != null) {
						adjustItemMetadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adjustModelList, 10));
						for (EditorViewAdjustModel adjustModel : adjustModelList) {
							adjustItemMetadataList.add(new ProjectViewAdjustItemMetadata(
								adjustModel.getAdjustId(),
								adjustModel.getProgress()
							));
						}
					}
					// Unlike the media-image form, this also stores the image URL alongside the
					// local path URI.
					projectViewBackgroundItemModel = new BackgroundImage(
					   ProjectViewBackgroundItemType.IMAGE.getViewBackgroundTypeName(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getBackgroundImageId(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getBackgroundImageUrl(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getBackgroundImagePathUri(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getImageScale(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getImageTranslateX(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getImageTranslateY(),
					   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getFilterModel() != null ? 
						   ((EditorViewBackgroundModel.Image) editorViewBackgroundModel).getFilterModel().getFilterId() :
						   (String) null,
					   adjustItemMetadataList
					);
				} else if (editorViewBackgroundModel instanceof EditorViewBackgroundModel.None) {
					// Stores only the type name, since this variant carries no other data.
					projectViewBackgroundItemModel = new BackgroundNone(
						ProjectViewBackgroundItemType.NONE.getViewBackgroundTypeName()
					);
				}  else throw new NoWhenBranchMatchedException();
				
				// Opacity and lock state come from the outer item, not from the background model.
				projectViewItem = new ProjectViewItemBackground(
					ProjectViewItemType.BACKGROUND.getViewTypeName(),
					itemData.getOpacity(),
					itemData.getLocked(),
					projectViewBackgroundItemModel
				);
			} else if (editorViewItemData instanceof EditorViewItemData.EditorViewFrameItemData) {
				final EditorViewItemData.EditorViewFrameItemData itemData = (EditorViewItemData.EditorViewFrameItemData)
					editorViewItemData;

				List<EditorViewAdjustModel> adjustModelList = itemData.getAdjustModelList();
				ArrayList<ProjectViewAdjustItemMetadata> adjustItemMetadataList = null;
				if (adjustModelList != null) {
					adjustItemMetadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adjustModelList, 10));
					for (EditorViewAdjustModel adjustModel : adjustModelList) {
						adjustItemMetadataList.add(new ProjectViewAdjustItemMetadata(adjustModel.getAdjustId(), adjustModel.getProgress()));
					}
				}
					
				// Persists the inner image's placement and flips, the crop box, and the frame
				// artwork's placement as separate groups, plus the filter id and adjust values.
				projectViewItem = new ProjectViewItemFrame(
					ProjectViewItemType.FRAME.getViewTypeName(),

					itemData.getImagePath(),
					itemData.getImageScale(),
					itemData.getImageTranslateX(),
					itemData.getImageTranslateY(),
					itemData.getImageRotate(),
					itemData.getFlipVertical(),
					itemData.getFlipHorizontal(),

					itemData.getCropWidth(),
					itemData.getCropHeight(),
					itemData.getCropTranslateX(),
					itemData.getCropTranslateY(),
					itemData.getCropRotate(),

					itemData.getFrameId(),
					itemData.getFrameImageUrl(),
					itemData.getFrameFilePath(),
					itemData.getFrameScale(),
					itemData.getFrameTranslateX(),
					itemData.getFrameTranslateY(),
					itemData.getFilterModel() != null ? itemData.getFilterModel().getFilterId() : (String) null,
					
					adjustItemMetadataList,

					itemData.getOpacity(),
					itemData.getLocked()
				);
			} else if (editorViewItemData instanceof EditorViewItemData.EditorViewFrameOverlayItemData) {
				final EditorViewItemData.EditorViewFrameOverlayItemData itemData = (EditorViewItemData.EditorViewFrameOverlayItemData) editorViewItemData;

				// Built fresh for each frame overlay. Each mask holder becomes one entry, in
				// holder order, with its own filter id, adjust values and opacity.
				final ArrayList<ProjectViewOverlayMaskItemModel> projectFrameOverlayItemMetadata =
					new ArrayList<>();
				for (OverlayMaskItemHolder overlayMaskItemHolder:itemData.getFrameOverlayMaskImageItemHolders()) {
					List<EditorViewAdjustModel> adjustModelList = overlayMaskItemHolder.getAdjustModelList();
					ArrayList<ProjectViewAdjustItemMetadata> adjustItemMetadataList = null;
					if (adjustModelList != null) {
						adjustItemMetadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adjustModelList, 10));
						for (EditorViewAdjustModel adjustModel : adjustModelList) {
							adjustItemMetadataList.add(new ProjectViewAdjustItemMetadata(adjustModel.getAdjustId(), adjustModel.getProgress()));
						}
					}
					projectFrameOverlayItemMetadata.add(new ProjectViewOverlayMaskItemModel(
						overlayMaskItemHolder.getMaskUrl(),
						overlayMaskItemHolder.getMaskFilePath(),
						overlayMaskItemHolder.getImageUri(),
						overlayMaskItemHolder.getImageScale(),
						overlayMaskItemHolder.getImageTranslateX(),
						overlayMaskItemHolder.getImageTranslateY(),
						overlayMaskItemHolder.getImageRotate(),
						overlayMaskItemHolder.getFlipVertical(),
						overlayMaskItemHolder.getFlipHorizontal(),
						overlayMaskItemHolder.getFilterModel() != null ? overlayMaskItemHolder.getFilterModel().getFilterId() : (String) null,
						
						adjustItemMetadataList,
						overlayMaskItemHolder.getOpacity()
					));
				}

				// Unlike a plain frame, no image fields are stored at this level; the images live
				// in the per-mask entries.
				projectViewItem = new ProjectViewItemFrameOverlay(
					ProjectViewItemType.FRAME_OVERLAY.getViewTypeName(),

					itemData.getCropWidth(),
					itemData.getCropHeight(),
					itemData.getCropTranslateX(),
					itemData.getCropTranslateY(),
					itemData.getCropRotate(),

					itemData.getFrameId(),
					itemData.getFrameImageUrl(),
					itemData.getFrameFilePath(),
					itemData.getFrameScale(),
					itemData.getFrameTranslateX(),
					itemData.getFrameTranslateY(),

					projectFrameOverlayItemMetadata,

					itemData.getOpacity(),
					itemData.getLocked()
				);
			} else if (editorViewItemData instanceof EditorViewItemData.EditorViewImageItemData) {
				final EditorViewItemData.EditorViewImageItemData itemData = (EditorViewItemData.EditorViewImageItemData) editorViewItemData;

				List<EditorViewAdjustModel> adjustModelList = itemData.getAdjustModelList();
				ArrayList<ProjectViewAdjustItemMetadata> adjustItemMetadataList = null;
				if (adjustModelList != null) {
					adjustItemMetadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adjustModelList, 10));
					for (EditorViewAdjustModel adjustModel : adjustModelList) {
						adjustItemMetadataList.add(new ProjectViewAdjustItemMetadata(adjustModel.getAdjustId(), adjustModel.getProgress()));
					}
				}

				// Only whether a segmented bitmap exists is saved, as a boolean; the bitmap itself
				// is not written into the item.
				projectViewItem = new ProjectViewItemImage(
					ProjectViewItemType.IMAGE.getViewTypeName(),

					itemData.getImagePath(),
					itemData.getImageScale(),
					itemData.getImageTranslateX(),
					itemData.getImageTranslateY(),
					itemData.getCropType(),

					itemData.getCropWidth(),
					itemData.getCropHeight(),
					itemData.getCropTranslateX(),
					itemData.getCropTranslateY(),
					itemData.getCropRotate(),
					itemData.getCropCornerTopLeftRadius(),
					itemData.getCropCornerTopRightRadius(),
					itemData.getCropCornerBottomLeftRadius(),
					itemData.getCropCornerBottomRightRadius(),
					itemData.getFlipVertical(),
					itemData.getFlipHorizontal(),

					itemData.getFilterModel() != null ? itemData.getFilterModel().getFilterId() : (String) null,
					
					adjustItemMetadataList,

					itemData.getStrokeColorHexCode(),
					itemData.getStrokeWidth(),
					itemData.getSegmentedBitmap() != null,
					itemData.getOpacity(),
					itemData.getLocked()
				);
			} else if (editorViewItemData instanceof EditorViewItemData.EditorViewStickerItemData) {
				final EditorViewItemData.EditorViewStickerItemData itemData = (EditorViewItemData.EditorViewStickerItemData) editorViewItemData;

				// Stickers and overlays share the same field layout apart from their id, URL, path
				// and transform names, and both keep the blend mode.
				projectViewItem = new ProjectViewItemSticker(
					ProjectViewItemType.STICKER.getViewTypeName(),
					itemData.getStickerId(),
					itemData.getStickerImageUrl(),
					itemData.getStickerPath(),
					itemData.getCropWidth(),
					itemData.getCropHeight(),
					itemData.getCropTranslateX(),
					itemData.getCropTranslateY(),
					itemData.getCropRotate(),
					itemData.getCropType(),
					itemData.getCropCornerTopLeftRadius(),
					itemData.getCropCornerTopRightRadius(),
					itemData.getCropCornerBottomLeftRadius(),
					itemData.getCropCornerBottomRightRadius(),
					itemData.getStickerScale(),
					itemData.getStickerTranslateX(),
					itemData.getStickerTranslateY(),
					itemData.getStickerRotate(),
					itemData.getFlipVertical(),
					itemData.getFlipHorizontal(),
					itemData.getBlendMode(),
					itemData.getOpacity(),
					itemData.getLocked()
				);
			} else if (editorViewItemData instanceof EditorViewItemData.EditorViewOverlayItemData) {
				final EditorViewItemData.EditorViewOverlayItemData itemData = (EditorViewItemData.EditorViewOverlayItemData) editorViewItemData;

				projectViewItem = new ProjectViewItemOverlay(
					ProjectViewItemType.OVERLAY.getViewTypeName(),
					itemData.getOverlayId(),
					itemData.getOverlayImageUrl(),
					itemData.getOverlayPath(),
					itemData.getCropWidth(),
					itemData.getCropHeight(),
					itemData.getCropTranslateX(),
					itemData.getCropTranslateY(),
					itemData.getCropRotate(),
					itemData.getCropType(),
					itemData.getCropCornerTopLeftRadius(),
					itemData.getCropCornerTopRightRadius(),
					itemData.getCropCornerBottomLeftRadius(),
					itemData.getCropCornerBottomRightRadius(),
					itemData.getOverlayScale(),
					itemData.getOverlayTranslateX(),
					itemData.getOverlayTranslateY(),
					itemData.getOverlayRotate(),
					itemData.getFlipVertical(),
					itemData.getFlipHorizontal(),
					itemData.getBlendMode(),
					itemData.getOpacity(),
					itemData.getLocked()
				);
			} else if (editorViewItemData instanceof EditorViewItemData.EditorViewTextItemData) {

				final EditorViewItemData.EditorViewTextItemData itemData = (EditorViewItemData.EditorViewTextItemData) editorViewItemData;

				// Straight field copy: text, layout, shadow, stroke and curve values are stored
				// exactly as the editor holds them.
				projectViewItem = new ProjectViewItemText(
					ProjectViewItemType.TEXT.getViewTypeName(),
					itemData.getText(),
					itemData.getTextTranslateX(),
					itemData.getTextTranslateY(),
					itemData.getTextRotate(),
					itemData.getTextScale(),
					itemData.getTextSizeInPixel(),
					itemData.getTextWidth(),
					itemData.getTextAlignment(),
					itemData.getLineSpacing(),
					itemData.getLetterSpacing(),
					itemData.getShadowBlur(),
					itemData.getShadowAlpha(),
					itemData.getShadowOffset(),
					itemData.getShadowDirection(),
					itemData.getShadowColorHexCode(),
					itemData.getTextFontItemId(),
					itemData.getTextColorHexCode(),
					itemData.getTextStrokeColorHexCode(),
					itemData.getTextStrokeWidth(),
					itemData.getTextCurve(),
					itemData.getOpacity(),
					itemData.getLocked()
				);
			}  else if (editorViewItemData instanceof EditorViewItemData.EditorViewShapeItemData) {
				final EditorViewItemData.EditorViewShapeItemData itemData = (EditorViewItemData.EditorViewShapeItemData) editorViewItemData;

				// No matrix is stored here, only the raw size, stroke, colour, corner and
				// transform values that the shape is drawn from.
				projectViewItem = new ProjectViewItemShape(
					ProjectViewItemType.SHAPE.getViewTypeName(),
					itemData.getOpacity(),
					itemData.getLocked(),
					itemData.getShapeType(),
					itemData.getShapeWidth(),
					itemData.getShapeHeight(),
					itemData.getCropWidth(),
					itemData.getCropHeight(),
					itemData.getShapeStrokeWidth(),
					itemData.getShapeFillColorHex(),
					itemData.getShapeStrokeColorHex(),
					itemData.getShapeCornerRadius(),
					itemData.getTranslateX(),
					itemData.getTranslateY(),
					itemData.getRotate()
				);
			}   else throw new NoWhenBranchMatchedException();

			// Every branch that does not throw assigns projectViewItem, so no null is ever added.
			projectViewItemList.add(projectViewItem);
		}

		// The name always starts as the unnamed-design resource string, read through holder as a
		// Context, and the third field is passed as null. The preview is referenced by the file's
		// absolute path.
		final ProjectItemEntity projectItemEntity = new ProjectItemEntity(
		   editorViewData.getProjectId(),
		   ((Context) holder).getString(R.string.unnamed_design),
		   null,
		   editorViewData.getProjectType(),
		   projectPreviewFile.getAbsolutePath(),
		   templateProjectSize,
		   startTimeMills,
		   endTimeMills,
		   editorViewData.isPro(),
		   projectViewItemList
		);

		return projectItemEntity;
	}
	
	/**
	 * Reads notification settings under a fixed key. It passes a freshly built
	 * NotificationSettings as the fallback argument and the class to read the value as.
	 */
	public final NotificationSettings loadNotificationSettings() {

		return (NotificationSettings) ((SharedPreferencesStore) holder).get(
				"KEY_NOTIFICATION_SETTINGS_PREFERENCES",
					new NotificationSettings(),
					NotificationSettings.class
			);
	}



	/**
	 * Returns the cached Crashlytics settings file parsed as JSON. It returns null when the file
	 * is absent or when reading or parsing throws.
	 */
	public final JSONObject readCachedSettings() {
		// Log level 3 is Log.DEBUG and 2 below is Log.VERBOSE, so these messages appear only when
		// that tag is enabled at those levels.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
		}

		// Declared outside the try so finally can reach it. It stays null when the file does not
		// exist.
		FileInputStream fis = null;

		try {
			File settingsFile = (File) holder;
			if (settingsFile.exists()) {
				fis = new FileInputStream(settingsFile);
				String settingsStr = CommonUtils.streamToString(fis);
				// Content that is not a JSON object throws JSONException, which is caught below
				// and leads to null.
				return new JSONObject(settingsStr);
			}

			if (Log.isLoggable("FirebaseCrashlytics", 2)) {
				Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
			}
		} catch (Exception e) {
			// Any failure, including I/O and parse errors, is logged with its exception and falls
			// through to return null instead of propagating.
			Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
		} finally {
			// Runs after the successful return as well as after a failure, so an opened stream is
			// closed on both paths.
			CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
		}

		return null;
	}

}
