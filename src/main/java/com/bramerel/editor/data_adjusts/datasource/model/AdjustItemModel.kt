/*
 * Defines a closed set of nine variant types that each carry the same three values: a String id,
 * an Int name resource and range metadata. Every variant is a data class that overrides the base
 * properties and passes the same arguments on to the base constructor, so both hold matching
 * values.
 */
package com.bramerel.editor.data_adjusts.datasource.model

/**
 * Because the class is sealed, its only subclasses are the nine nested here, so a when over this
 * type can be exhaustive without an else branch. Adding a variant makes any such when fail to
 * compile until it handles the new case.
 */
sealed class AdjustItemModel(
    open val adjustId: String,
    open val adjustNameRes: Int,
    open val adjustItemRangeMetadata: AdjustItemRangeMetadata
) {
    /**
     * Equality, hashCode and copy come from the three constructor properties. Data class equality
     * also compares the class, so a BrightnessItemModel and a ContrastItemModel with identical
     * values are not equal.
     */
    data class BrightnessItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class ContrastItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class SaturationItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class BlurItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class ExposureItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class WhiteBalanceItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class SharpenItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    data class HueItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )

    /**
     * Like every variant above, this one adds no members of its own, so only its type tells it
     * apart from the others.
     */
    data class VignetteItemModel(
        override val adjustId: String, override val adjustNameRes: Int, override val adjustItemRangeMetadata: AdjustItemRangeMetadata
    ) : AdjustItemModel(
        adjustId = adjustId,
        adjustNameRes = adjustNameRes,
        adjustItemRangeMetadata = adjustItemRangeMetadata
    )
}
