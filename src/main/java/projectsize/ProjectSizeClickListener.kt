package projectsize

import app.ui.base.ProjectSizeItem
import app.ui.base.ProjectSizeList
import com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragment

/** Makes the tapped size the selected one; every other size is unselected. */
class ProjectSizeClickListener(private val fragment: CreateProjectSizeFragment) : (ProjectSizeItem) -> Unit {
    override fun invoke(item: ProjectSizeItem) {
        val items = fragment.viewModel.mutableItems
        val list = items.value ?: return
        items.value = ProjectSizeList(list.items.map { it.copy(selected = it.projectSize == item.projectSize) })
    }
}
