package com.bramerel.editor.base_model

/**
 * Data class to hold a project size.
 * */
data class ProjectSize(
    val width: Float,
    val height: Float,
)
