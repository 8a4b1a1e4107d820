/*
 * Derives progress percentages and terminal-state checks from download states, accepting null as a
 * state.
 */
@file:JvmName("DownloadFileStateKt")

package com.bramerel.editor.base_model

fun DownloadFileState?.percentage(): Float {
    // Downloading reports read bytes as a percent of content length, so 50 of 200 bytes gives 25;
    // a length of zero or less gives 0.
    return when (this) {
        is DownloadFileState.Completed -> 100f

        is DownloadFileState.Downloading -> if (contentLength > 0) (totalReadBytes * 100.0f) / contentLength else 0f
        is DownloadFileState.Failed -> 0f
        is DownloadFileState.Started -> 0f
        null -> 0f
    }
}

fun List<DownloadFileState>.percentage(): Float {
    // Averages the per-file percentages; an empty list divides 0 by 0 and yields NaN.
    return fold(0f) { acc, downloadFileState -> acc + downloadFileState.percentage() } / size
}

fun DownloadFileState?.isCompleted(): Boolean {
    return this is DownloadFileState.Completed
}

fun DownloadFileState?.isFailed(): Boolean {
    return this is DownloadFileState.Failed
}
