/*
 * Single-flag request generated by @Parcelize and passed to the selection screen through
 * navigation arguments.
 */
package com.bramerel.editor.feature_images.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataImageSelectionRequestData(
  val isForReplacement: Boolean,
) : Parcelable
