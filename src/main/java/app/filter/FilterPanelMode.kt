package app.filter

/**
 * What the filter panel is currently showing: the filter list or the filter progress.
 */
enum class FilterPanelMode {
    /**
     * The panel is in exactly one mode at a time: the filter list or the filter progress.
     */
    FILTER_LIST,
    FILTER_PROGRESS,
}
