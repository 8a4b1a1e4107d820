/*
 * Turns a file into a content URI through the app's FileProvider.
 */
package app.imageexport

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class FileUriProvider(val context: Context) {
    fun getFileUri(file: File): Uri {
        // For package com.example.app this gives com.example.app.fileprovider.
        val authority = "${context.packageName}.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }
}
