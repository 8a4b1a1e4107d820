/*
 * The two range directions; AdjustItemRangeMetadata defaults to UNIDIRECTIONAL.
 */
package com.bramerel.editor.data_adjusts.datasource.model

enum class AdjustItemRangeDirection {
    UNIDIRECTIONAL, BIDIRECTIONAL;
}
