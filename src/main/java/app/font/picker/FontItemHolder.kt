/*
 * Single-field wrapper around a FontItemViewState, without data-class equality.
 */
package app.font.picker

class FontItemHolder(
    val fontItemViewState: FontItemViewState
)
