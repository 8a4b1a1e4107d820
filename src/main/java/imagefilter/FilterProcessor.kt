/*
 * Builds one GPUImage filter group from the editor's adjustment models and an optional filter
 * model, renders a bitmap through it and returns the result. applyFilters adds the adjustments
 * first, in list order, and the filter model last, so the filter model works on the already
 * adjusted image. The group is set on the lazily created GPUImage instance and rendered, then
 * destroyed. That GPUImage instance is kept and reused on every later call.
 */
package imagefilter

import android.graphics.Bitmap
import android.graphics.PointF
import com.bramerel.editor.base_model.EditorViewAdjustModel
import com.bramerel.editor.base_model.EditorViewFilterModel
import android.content.Context
import jp.co.cyberagent.android.gpuimage.GPUImage
import app.imageloader.BitmapUtils
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter as BlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter as BrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter as ContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter as ExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter as FalseColorFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup as FilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter as HueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LookUpFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter as SaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter as SharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter as VignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter as WhiteBalanceFilter

/**
 * host is read only by the lazy pipeline initializer and is not kept as a property.
 */
class FilterProcessor(
    host: Context,
    val context: RenderContext,
    val scope: BitmapUtils
) {

    // Built on first use: GPUImage checks for OpenGL ES 2.0 when it is created.
    val pipeline by lazy { GPUImage(host) }
    fun applyFilters(
        sourceBitmap: Bitmap?,
        filterModel: EditorViewFilterModel?,
        listOfAdjustModels: List<EditorViewAdjustModel>?
    ): Bitmap? {
        // With neither a filter model nor any adjustment there is nothing to render, so null is
        // returned rather than the source bitmap.
        if (filterModel == null && (listOfAdjustModels == null || listOfAdjustModels.isEmpty())) return null
        // A null source skips this block and reaches the final return null.
        sourceBitmap?.let { source ->
            val inputWidth = source.width
            val inputHeight = source.height
            // A zero-sized bitmap is rejected before any filter is built, so no render is started
            // for it.
            if (inputWidth == 0 || inputHeight == 0) return null

            val filterGroup = FilterGroup()

            // Each adjustment model becomes one filter in the group, in list order; an empty list
            // adds nothing and leaves only the filter model.
            listOfAdjustModels?.let { models ->

                models.map {
                    // The when is used as a value, so it must cover every adjustment subtype.
                    filterGroup.addFilter(
                        when (it) {
                            is EditorViewAdjustModel.BrightnessAdjustModel -> BrightnessFilter(it.brightnessProgress)
                            is EditorViewAdjustModel.ContrastAdjustModel -> ContrastFilter(it.contrastProgress)
                            is EditorViewAdjustModel.ExposureAdjustModel -> ExposureFilter(it.exposureProgress)
                            is EditorViewAdjustModel.SaturationAdjustModel -> SaturationFilter(it.saturationProgress)
                            is EditorViewAdjustModel.BlurAdjustModel -> BlurFilter(it.blurProgress)
                            is EditorViewAdjustModel.SharpenAdjustModel -> SharpenFilter().apply {
                                setSharpness(it.sharpenProgress)
                            }

                            is EditorViewAdjustModel.HueAdjustModel -> {
                                HueFilter().apply {
                                    // setHue turns degrees to radians
                                    setHue(it.hueProgress)
                                }
                            }

                            is EditorViewAdjustModel.WhiteBalanceAdjustModel -> WhiteBalanceFilter().apply {
                                setTemperature(it.whiteBalanceProgress)
                            }

                            is EditorViewAdjustModel.VignetteAdjustModel -> VignetteFilter().apply {
                                // Higher progress moves the vignette start inward: progress 0.5
                                // gives start 1.5 and end 3.0, progress 1.0 gives start 1.0 and
                                // end 2.0.
                                val vignetteStart = 2.0f - it.vignetteProgress

                                // The vignette is centered in normalized coordinates and darkens
                                // toward black.
                                val vignetteCenter =
                                    PointF(0.5f, 0.5f)
                                val vignetteColor = floatArrayOf(
                                    0f,
                                    0f, 0f
                                )
                                // The end is always twice the start, so the fade band widens as
                                // the start grows.
                                val vignetteEnd = vignetteStart * 2.0f
                                setVignetteCenter(vignetteCenter)
                                setVignetteColor(vignetteColor)
                                setVignetteStart(vignetteStart)
                                setVignetteEnd(vignetteEnd)
                            }

                        }
                    )
                }

            }

            // The filter model is optional; when null, only the adjustment filters are rendered.
            filterModel?.let { model: EditorViewFilterModel ->
                val filterInstance = when (model) {
                    is EditorViewFilterModel.FalseColorFilterModel -> FalseColorFilter(
                        model.firstColor,
                        model.secondColor
                    )

                    is EditorViewFilterModel.LookUpFilterModel -> LookUpFilter()
                        .apply {
                            // A null or recycled LUT bitmap is skipped, so the lookup filter then
                            // runs with no lookup image set; the intensity is set either way.
                            if (model.lutFileBitmap != null && model.lutFileBitmap?.isRecycled == false) {
                                this.setBitmap(model.lutFileBitmap)
                            }
                            // The intensity comes from the currently selected value of the model's
                            // range metadata.
                            setIntensity(model.filterModelRangeMetadata.currentSelectedValue)
                        }
                }
                filterGroup.addFilter(
                    filterInstance
                )
            }

            // GPUImage renders offscreen on its own pixel buffer and releases it afterwards.
            pipeline.setFilter(filterGroup)
            val bitmap = pipeline.getBitmapWithFilterApplied(source)
            // The group's filters are destroyed after each render, which is why a new group is
            // built on every call.
            filterGroup.destroy()
            return bitmap
        }
        // Reached only when sourceBitmap is null.
        return null
    }
}
