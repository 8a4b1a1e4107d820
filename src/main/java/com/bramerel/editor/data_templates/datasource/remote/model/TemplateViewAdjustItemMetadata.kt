package com.bramerel.editor.data_templates.datasource.remote.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the preservable attributes of a template adjust: the selected adjust
 * and its progress
 * */
@Parcelize
data class TemplateViewAdjustItemMetadata(
    val adjustId: String,
    val adjustProgress: Float,
) : Parcelable
