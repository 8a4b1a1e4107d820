/*
 * Parcelable request for a text edit: update given, possibly null, text, or add new text.
 */
package com.bramerel.editor.feature_text_edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TextEditRequestData :Parcelable{
    @Parcelize
    data class Update(val text :String?) : TextEditRequestData()
    @Parcelize
    class Add : TextEditRequestData()
}
