/*
 * Immutable holder of one AppTheme value, with data-class equality.
 */
package app.editor.result

import theme.AppTheme

data class ThemeSelectionDialogViewState(
    val appTheme: AppTheme
)
