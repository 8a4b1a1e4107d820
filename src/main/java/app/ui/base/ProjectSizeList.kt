package app.ui.base

/** The size list of the create-project screen, in the order it is shown. */
data class ProjectSizeList(@JvmField val items: List<ProjectSizeItem>)
