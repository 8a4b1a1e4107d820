package com.bramerel.editor.base_model

import android.net.Uri

/**
 * True only when the path string exactly equals the exclude drawable's resource URI.
 */
fun EditorViewItemData.EditorViewFrameItemData.hasPlaceHolder(): Boolean =
    imagePath == Uri.parse("android.resource://com.bramerel.editor.evtenex/${R.drawable.exclude}").toString()

fun OverlayMaskItemHolder.hasPlaceHolder(): Boolean =
    imageUri == Uri.parse("android.resource://com.bramerel.editor.evtenex/${R.drawable.exclude}").toString()
