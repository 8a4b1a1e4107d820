/*
 * Holds one project's name, type, preview URI, size, timestamps, isPro flag and list of
 * ProjectViewItem entries. @Parcelize generates its Parcelable code, so every property type must
 * itself be supported by Parcelize.
 */
package com.bramerel.editor.data_projects.datasource.local.model

import android.os.Parcelable
import com.bramerel.editor.base_model.ProjectType
import com.bramerel.editor.base_model.TemplateProjectSize
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectItemEntity(
    val projectId: String,
    val projectName: String,
    val projectSizeCategoryName: String?,
    val projectType: ProjectType,
    val projectPreviewUri: String,
    val projectSize: TemplateProjectSize,
    val createdAt: Long,
    val updatedAt: Long,
    val isPro: Boolean,
    val projectViewItemEntityList: List<ProjectViewItem>
) : Parcelable
