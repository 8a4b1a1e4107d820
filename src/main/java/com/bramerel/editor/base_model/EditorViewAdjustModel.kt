/*
 * Represents one adjustment setting, such as brightness or blur, as a sealed family of classes
 * that share an adjustId. Each subclass stores its Float progress under its own field name, and
 * getProgress picks whichever field the runtime type holds, so callers can read any adjustment the
 * same way.
 */
package com.bramerel.editor.base_model

/**
 * Every subclass overrides adjustId and also passes it to this constructor, so the base and the
 * subclass hold the same value.
 */
sealed class EditorViewAdjustModel(
    open val adjustId: String
) {

    /**
     * Subclasses are plain classes, not data classes, so equality and hashing compare by reference
     * rather than by adjustId and progress.
     */
    class BrightnessAdjustModel(
        override val adjustId: String, val brightnessProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class ContrastAdjustModel(
        override val adjustId: String, val contrastProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class SaturationAdjustModel(
        override val adjustId: String, val saturationProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class BlurAdjustModel(
        override val adjustId: String, val blurProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class ExposureAdjustModel(
        override val adjustId: String, val exposureProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class WhiteBalanceAdjustModel(
        override val adjustId: String, val whiteBalanceProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class SharpenAdjustModel(
        override val adjustId: String, val sharpenProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class HueAdjustModel(
        override val adjustId: String, val hueProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    class VignetteAdjustModel(
        override val adjustId: String, val vignetteProgress: Float
    ) : EditorViewAdjustModel(
        adjustId = adjustId,
    )

    /**
     * Returns the progress of the concrete subclass; no range is checked on the value.
     */
    fun getProgress(): Float {
        /**
         * The when is used as an expression over a sealed class, so adding a subclass without a
         * branch here fails to compile.
         */
        return when (this) {
            is BlurAdjustModel -> blurProgress
            is BrightnessAdjustModel -> brightnessProgress
            is ContrastAdjustModel -> contrastProgress
            is ExposureAdjustModel -> exposureProgress
            is HueAdjustModel -> hueProgress
            is SaturationAdjustModel -> saturationProgress
            is SharpenAdjustModel -> sharpenProgress
            is VignetteAdjustModel -> vignetteProgress
            is WhiteBalanceAdjustModel -> whiteBalanceProgress
        }
    }
}
