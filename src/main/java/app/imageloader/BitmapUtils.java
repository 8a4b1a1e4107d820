/*
 * Turns image files and remote filter descriptions into editor models, and provides bitmap
 * helpers. decodeBitmapFile reads a file's size, picks a power-of-two sample size, decodes the
 * file, rotates it by its EXIF orientation and reports success or failure. createImageItem places
 * a bitmap centred in a project and takes its id from the shared GlobalState counter.
 * toFilterModel maps remote filter data to view models through toRangeMetadata, while scaleBitmap
 * and newFixedExecutor stand alone.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import bitmap.BitmapLoadResult;
import bitmap.BitmapLoaderRequest;

import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewFilterModel;
import com.bramerel.editor.base_model.EditorViewFilterModelRangeMetadata;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_filters.datasource.remote.model.FalseColorFilterItemRemote;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRangeRemoteMetadata;
import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel;
import com.bramerel.editor.data_filters.datasource.remote.model.LookUpFilterItemRemote;

import app.analytics2.ViewUtils;

import app.crop.overlay.GlobalState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class BitmapUtils {

	public static BitmapUtils instance;

	public BitmapUtils() {
	}

	/**
	 * Scales the image so its shorter side is half the project's shorter side, then centres it; a
	 * null bitmap counts as 0x0. For a 1080x1920 project and a 400x200 bitmap the scale is 540 /
	 * 200 = 2.7, giving 1080x540 at (0, 690).
	 */
	public EditorViewItemData.EditorViewImageItemData createImageItem(String str, Bitmap bitmap, TemplateProjectSize templateProjectSize) {
		float height = 0.0f;
		float width = bitmap != null ? bitmap.getWidth() : 0.0f;
		if (bitmap != null) {
			height = bitmap.getHeight();
		}

		float projectWidth = templateProjectSize.getProjectWidth();
		float projectHeight = templateProjectSize.getProjectHeight();

		float minSize = Math.min(projectWidth, projectHeight);


		float minWidthHeight = Math.min(width, height);

		float minSize2 = (minSize / 2.0f) / minWidthHeight;

		float scaleWidth = width;
		float scaledWidth = minSize2 * scaleWidth;
		float scaled = minSize2 * height;
		float centeredX = (projectWidth - scaledWidth) / 2.0f;
		float centeredY = (projectHeight - scaled) / 2.0f;

		// Both ratios equal minSize2 in exact arithmetic, so the offsets below come out equal to
		// centeredX and centeredY.
		float max = Math.max(scaledWidth / width, scaled / height);


		float calculated = MathUtils.centerOffset(width, max, scaledWidth, 2.0f, centeredX);
		float calculatedY = MathUtils.centerOffset(height, max, scaled, 2.0f, centeredY);

		int id;
		// Each item takes the next value of the shared GlobalState counter as its id.
		GlobalState.lastItemId = id = GlobalState.lastItemId + 1;


		return new EditorViewItemData.EditorViewImageItemData(id, str, bitmap, 
				CropType.CUSTOM, scaledWidth, scaled, centeredX, centeredY, 0.0f, 0, 0, 0, 0, max, calculated, calculatedY, 0.0f, false, false, null, null, null, null, null, "#ffffff", 0.0f, 100.0f, false);
	}

	/**
	 * Any exception while reading bounds, decoding, reading EXIF data or rotating is returned as
	 * Failed rather than thrown.
	 */
	public Object decodeBitmapFile(BitmapLoaderRequest request) {
		try {
			int i = 1;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(request.getFilePath(), options);
			int maxWidth = request.getMaxWidth();
			int maxHeight = request.getMaxHeight();
			int outHeight = options.outHeight;
			int outWidth = options.outWidth;

			// Double the sample size while the halved image still exceeds both limits
			if (outHeight > maxHeight && outWidth > maxWidth) {
				int halfHeight = outHeight / 2;
				int halfWidth = outWidth / 2;
				// For a 4000x3000 file limited to 1000x1000 the halves are 2000x1500, so i becomes
				// 2. Then 1000 is not above 1000, and the image decodes at 2000x1500. If either
				// side is already within its limit, i stays 1.
				while (true) {
					if (!(halfHeight / i > maxHeight && halfWidth / i > maxWidth)) {
						break;
					}
					i *= 2;
				}
			}

			// The second pass must clear the bounds-only flag set above, or no pixels are decoded.
			options.inJustDecodeBounds = false;
			options.inSampleSize = i;
			Bitmap decodeFile = BitmapFactory.decodeFile(request.getFilePath(), options);

			Matrix matrix = new Matrix();
			String str = request.getFilePath();
			if (str != null) {
				ExifInterface attributeInt;
				attributeInt = new ExifInterface(str);
				// EXIF values 3, 6 and 8 mean 180, 90 and 270 degrees; any other value, including
				// a missing tag, leaves the matrix unrotated.
				int orientationInt = attributeInt.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
				if (orientationInt != 3) {
					if (orientationInt != 6) {
						if (orientationInt != 8) {
							matrix.postRotate(0);
						} else {
							matrix.postRotate(270);
						}
					} else {
						matrix.postRotate(90);
					}
				} else {
					matrix.postRotate(180);
					
				}
			}

			// A null or recycled decode result becomes Failed.
			if ((decodeFile == null || decodeFile.isRecycled() ? 0 : 1) != 0) {
				Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
				return new BitmapLoadResult.Success(createBitmap);
			}
			return new BitmapLoadResult.Failed(new Throwable("Can not create bitmap from file path."));
		} catch (Exception e2) {
			return new BitmapLoadResult.Failed(e2);
		}
	}

	/**
	 * Null maps to null; only the false-colour and look-up subtypes are supported, and any other
	 * throws IllegalStateException.
	 */
	public EditorViewFilterModel toFilterModel(FilterItemRemoteModel filterItemRemoteModel) {
		if (filterItemRemoteModel == null) {
			return null;
		}
		EditorViewFilterModel lookUpFilterModel;
		if(filterItemRemoteModel instanceof FalseColorFilterItemRemote) {
			FalseColorFilterItemRemote remote = (FalseColorFilterItemRemote) filterItemRemoteModel;
			lookUpFilterModel = new EditorViewFilterModel.FalseColorFilterModel(remote.getFilterId(), remote.getFilterName(), toRangeMetadata(remote.getFilterItemRangeRemoteMetadata()), remote.isPro(), remote.getFilterPreviewUrl(), CollectionsKt.toFloatArray(remote.getFirstColor()), CollectionsKt.toFloatArray(remote.getSecondColor()));
		} else if(filterItemRemoteModel instanceof LookUpFilterItemRemote) {
			LookUpFilterItemRemote remote = (LookUpFilterItemRemote) filterItemRemoteModel;
			lookUpFilterModel = new EditorViewFilterModel.LookUpFilterModel(remote.getFilterId(), remote.getFilterName(), toRangeMetadata(remote.getFilterItemRangeRemoteMetadata()), remote.isPro(), remote.getFilterPreviewUrl(), remote.getLutFileUrl(), null, null);
		} else {
			throw new IllegalStateException("Unsupported filter type : " + filterItemRemoteModel.getClass().getName());
		}
		return lookUpFilterModel;
	}

	public EditorViewFilterModelRangeMetadata toRangeMetadata(FilterItemRangeRemoteMetadata metadata) {
		// The default value fills both the third and fourth arguments.
		return new EditorViewFilterModelRangeMetadata(metadata.getMinValue(), metadata.getMaxValue(), metadata.getDefaultValue(), metadata.getDefaultValue());
	}

	/**
	 * The smaller ratio makes the longer side equal targetSize: 800x400 with target 200 uses 0.25
	 * and returns 200x100. A zero target returns the input unchanged, even when it is null.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, float targetSize, boolean recycleSource) {
		Matrix matrix;
		boolean noScale = targetSize == 0.0f;
		if (noScale) {
			return bitmap;
		}
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float widthRatio = targetSize / width;
		float heightRatio = targetSize / height;
		float min = Math.min(widthRatio, heightRatio);
		matrix = new Matrix();
		matrix.setScale(min, min);
		Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
		// Once recycled, the input must not be used again by the caller.
		if (recycleSource) {
			bitmap.recycle();
		}
		return createBitmap;
	}

	public ExecutorService newFixedExecutor(int poolSize, ThreadFactory threadFactory) {
		// Equal core and maximum sizes with an unbounded queue cap running threads at poolSize and
		// queue the rest; the core timeout lets idle threads exit after 60 seconds.
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
		threadPoolExecutor.allowCoreThreadTimeOut(true);
		return Executors.unconfigurableExecutorService(threadPoolExecutor);
	}

	public BitmapUtils(ViewUtils viewUtils) {
	}

}
