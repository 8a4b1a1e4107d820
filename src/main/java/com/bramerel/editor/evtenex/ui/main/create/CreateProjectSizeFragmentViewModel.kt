/*
 * Builds the size list once, when the view model is created, with one entry per
 * SocialMediaProjectSize value in enum order. The entry equal to ProjectSizeDefaults.DEFAULT_SIZE
 * is marked selected. The list is exposed read-only through items.
 */
package com.bramerel.editor.evtenex.ui.main.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.editor.base_model.SocialMediaProjectSize
import projectsize.ProjectSizeDefaults
import app.ui.base.ProjectSizeItem
import app.ui.base.ProjectSizeList

class CreateProjectSizeFragmentViewModel: ViewModel() {

    val mutableItems: MutableLiveData<ProjectSizeList> = MutableLiveData()

    val items: LiveData<ProjectSizeList> = mutableItems

    init {
        mutableItems.value = ProjectSizeList(
            items = createSimpleItems()
        )
    }

    private fun createSimpleItems(): List<ProjectSizeItem> {
        val items = mutableListOf<ProjectSizeItem>()
        for (item in SocialMediaProjectSize.values()) {
            items += ProjectSizeItem(item, item == ProjectSizeDefaults.DEFAULT_SIZE)
        }
        return items
    }

}
