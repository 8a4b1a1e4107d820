/*
 * Parcelable result of a text edit, always carrying non-null text and telling whether it updates
 * or adds.
 */
package com.bramerel.editor.feature_text_edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TextEditResultData(open val text :String) :Parcelable{
    @Parcelize
    data class Update(override val text: String) : TextEditResultData(text)
    @Parcelize
    data class Add(override val text: String) : TextEditResultData(text)
}
