/*
 * Holds one project's id, canvas size, type, pro flag and list of item data; the companion factory
 * builds a new project from a template size.
 */
package com.bramerel.editor.base_model

import java.util.ArrayList

class EditorViewData(
    val projectId: String,
    val projectWidth: Float,
    val projectHeight: Float,
    val projectType: ProjectType,
    val isPro: Boolean,
    var editorViewItemDataList: ArrayList<EditorViewItemData>
) {
    companion object {
        fun createProject(
            projectId: String,
            projectSize: TemplateProjectSize,
            projectType: ProjectType,
            backgroundItemData: EditorViewItemData.EditorViewBackgroundItemData
        ): EditorViewData {
            val projectWidth = projectSize.projectWidth
            val projectHeight = projectSize.projectHeight

            val tempList: ArrayList<EditorViewItemData> = arrayListOf()

            // In a new project the background item is the only entry, at index 0.
            tempList.add(backgroundItemData)
            return EditorViewData(
                projectId = projectId,
                projectWidth = projectWidth,
                projectHeight = projectHeight,
                projectType = projectType,
                editorViewItemDataList = tempList,
                isPro = false
            )
        }
    }
}
