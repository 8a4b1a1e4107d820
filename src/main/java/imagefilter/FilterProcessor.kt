package imagefilter

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log
import com.bramerel.editor.base_model.EditorViewAdjustModel
import com.bramerel.editor.base_model.EditorViewFilterModel
import javax.microedition.khronos.egl.EGL10
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary
import app.imageloader.BitmapUtils
import ql.FilterPipeline
import ql.GpuRenderer
import ql.PixelBuffer
import ql.RendererTask
import ql.SetBitmapTask
import rl.BlurFilter
import rl.BrightnessFilter
import rl.ContrastFilter
import rl.ExposureFilter
import rl.FalseColorFilter
import rl.FilterGroup
import rl.GlFilter
import rl.HueFilter
import rl.LookUpFilter
import rl.SaturationFilter
import rl.SharpenFilter
import rl.VignetteCenterTask
import rl.VignetteFilter
import rl.WhiteBalanceFilter
import app.gl.GLRotation
import v5.RenderHost

/**
 * Renders a bitmap offscreen through the adjustments and an optional preset filter, returning the
 * result or null.
 */
class FilterProcessor(
    host: RenderHost,
    val context: RenderContext,
    val scope: BitmapUtils
) {

    val pipeline = FilterPipeline(host.glContext)
    fun applyFilters(
        sourceBitmap: Bitmap?,
        filterModel: EditorViewFilterModel?,
        listOfAdjustModels: List<EditorViewAdjustModel>?
    ): Bitmap? {
        // With no preset and no adjustments there is nothing to render, so null comes back instead
        // of a copy of the source.
        if (filterModel == null && (listOfAdjustModels == null || listOfAdjustModels.isEmpty())) return null
        sourceBitmap?.let { source ->
            val inputWidth = source.width
            val inputHeight = source.height
            // A zero-sized source returns before any GL buffer is created.
            if (inputWidth == 0 || inputHeight == 0) return null

            // Adjustments are added in list order, and the preset filter after them, so the preset
            // is last in the group.
            val filterGroup = FilterGroup(null)

            listOfAdjustModels?.let { models ->

                models.map {
                    filterGroup.addFilter(
                        when (it) {
                            is EditorViewAdjustModel.BrightnessAdjustModel -> BrightnessFilter(it.brightnessProgress)
                            is EditorViewAdjustModel.ContrastAdjustModel -> ContrastFilter(it.contrastProgress)
                            is EditorViewAdjustModel.ExposureAdjustModel -> ExposureFilter(it.exposureProgress)
                            is EditorViewAdjustModel.SaturationAdjustModel -> SaturationFilter(it.saturationProgress)
                            is EditorViewAdjustModel.BlurAdjustModel -> BlurFilter(it.blurProgress)
                            is EditorViewAdjustModel.SharpenAdjustModel -> SharpenFilter().apply {
                                sharpness =
                                    it.sharpenProgress
                                // The value is written to the shader uniform as well as stored in
                                // the field.
                                setFloat(sharpnessLocation, sharpness)
                            }

                            is EditorViewAdjustModel.HueAdjustModel -> {
                                HueFilter().apply {
                                    hue = it.hueProgress
                                    // degrees to radians
                                    val value =
                                        hue % 360.0f * 3.1415927f / 180.0f
                                    setFloat(hueLocation, value)
                                }
                            }

                            is EditorViewAdjustModel.WhiteBalanceAdjustModel -> WhiteBalanceFilter().apply {
                                setTemperature(it.whiteBalanceProgress)
                            }

                            is EditorViewAdjustModel.VignetteAdjustModel -> VignetteFilter().apply {
                                // A larger progress moves the start inward. Progress 0.5 gives
                                // start 1.5 and end 3.0, and progress 1.0 gives start 1.0 and end
                                // 2.0.
                                val vignetteStart = 2.0f - it.vignetteProgress

                                // The vignette is fixed at the image centre and coloured black.
                                val vignetteCenter =
                                    PointF(0.5f, 0.5f)
                                val vignetteColor = floatArrayOf(
                                    0f,
                                    0f, 0f
                                )
                                val vignetteEnd = vignetteStart * 2.0f
                                this.vignetteCenter = vignetteCenter
                                // The centre is applied through a draw-time task, while the
                                // colour, start and end are set directly as uniforms.
                                runOnDraw(VignetteCenterTask(this, vignetteCenter, vignetteCenterLocation))
                                this.vignetteColor = vignetteColor
                                setFloatVec3(vignetteColorLocation, vignetteColor)
                                this.vignetteStart = vignetteStart
                                setFloat(vignetteStartLocation, vignetteStart)
                                this.vignetteEnd = vignetteEnd
                                setFloat(vignetteEndLocation, vignetteEnd)
                            }

                        }
                    )
                }

            }

            filterModel?.let { model: EditorViewFilterModel ->
                val filterInstance = when (model) {
                    is EditorViewFilterModel.FalseColorFilterModel -> FalseColorFilter(
                        firstColor = model.firstColor,
                        secondColor = model.secondColor
                    )

                    is EditorViewFilterModel.LookUpFilterModel -> LookUpFilter()
                        .apply {
                            // A missing or recycled LUT bitmap is skipped, leaving the filter
                            // without a lookup image.
                            if (model.lutFileBitmap != null && model.lutFileBitmap?.isRecycled == false) {
                                this.setBitmap(model.lutFileBitmap)
                            }
                            intensity =
                                (model.filterModelRangeMetadata.currentSelectedValue)
                            setFloat(
                                intensityLocation, intensity
                            )
                        }
                }
                filterGroup.addFilter(
                    filterInstance
                )
            }

            pipeline.group = filterGroup
            pipeline.renderer.queue(RendererTask(pipeline.renderer, filterGroup))
            val group = pipeline.group
            // A separate renderer over the same group draws offscreen, taking its flip flags from
            // the pipeline renderer with rotation forced to normal.
            val renderer = GpuRenderer(group)


            renderer.rotation = GLRotation.NORMAL
            val pipelineRenderer: GpuRenderer = pipeline.renderer
            renderer.flipHorizontal = pipelineRenderer.flipHorizontal
            renderer.flipVertical = pipelineRenderer.flipVertical
            renderer.init()
            val sink = pipeline.sink
            renderer.sink = sink
            val pixelBuffer = PixelBuffer(width = inputWidth, height = inputHeight)

            pixelBuffer.let {
                it.renderer = renderer

                // GL calls must come from the thread whose name matches the buffer's threadName.
                // On any other thread, surface setup is skipped and only an error is logged.
                if (Thread.currentThread().name != it.threadName) {
                    Log.e(
                        "PixelBuffer",
                        "setRenderer: This thread does not own the OpenGL context."
                    )
                } else {
                    it.renderer.onSurfaceCreated(it.gl, it.config)
                    it.renderer.onSurfaceChanged(it.gl, it.width, it.height)
                }

            }

            // The source upload is queued and runs when the renderer next draws.
            renderer.queue(SetBitmapTask(renderer, source))

            val bitmap = pixelBuffer.let {
                if (it.renderer == null) {
                    Log.e("PixelBuffer", "getBitmap: Renderer was not set.")
                    // A null result still goes through the full teardown below.
                    null
                } else if (Thread.currentThread().name != it.threadName) {
                    Log.e(
                        "PixelBuffer",
                        "getBitmap: This thread does not own the OpenGL context."
                    )
                    null
                } else {
                    it.renderer.onDrawFrame(it.gl)
                    it.renderer.onDrawFrame(it.gl)
                    val outputBitmap =
                        Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                            .also { newBitmap ->
                                it.outputBitmap = newBitmap
                            }

                    // Fills outputBitmap from the current GL framebuffer.
                    GPUImageNativeLibrary.adjustBitmap(outputBitmap)

                    outputBitmap
                }
            }

            // The filters and renderer are released first. Then the context is unbound before the
            // surface and context are destroyed, because EGL defers destroying a surface or
            // context that is still current.
            pipeline.group.destroy()
            renderer.release()

            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl)
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl)
            pixelBuffer.egl.eglMakeCurrent(
                pixelBuffer.eglDisplay,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT
            )
            pixelBuffer.egl.eglDestroySurface(pixelBuffer.eglDisplay, pixelBuffer.eglSurface)
            pixelBuffer.egl.eglDestroyContext(pixelBuffer.eglDisplay, pixelBuffer.eglContext)
            pixelBuffer.egl.eglTerminate(pixelBuffer.eglDisplay)

            pipeline.renderer.queue(RendererTask(pipeline.renderer, pipeline.group))

            // Releases the lookup bitmap when the filter holds one
            val groupFilter: GlFilter = filterGroup
            if (groupFilter is LookUpFilter) {
                groupFilter.lutBitmap?.let {
                    if (!it.isRecycled) {
                        it.recycle()
                        groupFilter.lutBitmap = null
                    }
                }
            }
            filterGroup.destroy()
            pipeline.renderer.release()
            // The result is null when the renderer was missing or the thread did not own the GL
            // context.
            return bitmap
        }
        // A null source yields null.
        return null
    }
}
