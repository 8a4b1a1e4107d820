package app.share

import android.graphics.Bitmap

/** The picture of project id to share. */
data class ShareRequest(val id: String, val bitmap: Bitmap?)
