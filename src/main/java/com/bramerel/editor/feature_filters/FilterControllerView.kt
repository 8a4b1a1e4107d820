/*
 * A FrameLayout panel that shows filter groups as tabs above a RecyclerView of filters, plus an
 * intensity seek bar. setViewState stores the event's viewState and then reacts to it: InitialLoad
 * rebuilds the tabs, submits the items and links the tabs to the list through SnapVibrator,
 * ListDataChanged only resubmits the items, and Loading shows the spinner. User input reaches
 * listener through click handlers and helper classes that receive this view. currentPanel records
 * whether the list or the progress layout is showing, and it is set by showFilterList and
 * updateFilterProgress.
 */
package com.bramerel.editor.feature_filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bindingutils.inflateBinding
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import filterbinding.FilterGroupsBindingBase
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import app.filter.EditorKeyListener
import app.filter.FilterControllerEvent
import app.filter.FilterControllerViewState
import app.filter.FilterIntensitySeekListener
import app.filter.FilterItemAdapter
import app.filter.FilterItemSelectionHandler
import app.filter.FilterItemViewState
import app.filter.FilterPanelMode
import tabsync.SnapVibrator
import viewutils.hide
import viewutils.show

class FilterControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int=0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Implementers supply the five abstract methods; onCancel and onItemDataBound forward to
     * onBackPressed and onItemDeselected, so overriding those two also changes what the defaults
     * do.
     */
    interface Listener {
        fun onBackPressed()
        fun onItemSelected(item: EditorViewItemData)
        fun onItemDeselected(item: EditorViewItemData)
        fun onFilterClicked(filterItem: FilterItemViewState)
        fun onFilterValueChanged(filterItem: FilterItemViewState, seekPercentage: Float)

        /** Back while the list shows: the panel closes. */
        fun onCancel() = onBackPressed()

        /** The panel opens for [item]: its filter list loads. */
        fun onItemDataBound(item: EditorViewItemData) = onItemDeselected(item)
    }

    val binding = inflateBinding<FilterGroupsBindingBase>(R.layout.view_filter_controller, attach = true)
    val filterAdapter = FilterItemAdapter()
    /**
     * Stays null until the first InitialLoad, and a new instance replaces it on each InitialLoad.
     */
    var tabRecyclerSync: SnapVibrator? = null
    /**
     * Stays null until the first setViewState, and every event kind overwrites it, Loading
     * included.
     */
    var viewState: FilterControllerViewState? = null
    @JvmField var listener: Listener? = null
    var filterItem: EditorViewItemData? = null
    @JvmField var currentPanel: FilterPanelMode? = null

    // The names the bottom panel uses
    var itemData: EditorViewItemData?
        get() = filterItem
        set(value) { filterItem = value }
    /**
     * Reads and writes currentPanel directly, just as itemData does with filterItem, so each alias
     * and its field always hold the same value.
     */
    var panelMode: FilterPanelMode?
        get() = currentPanel
        set(value) { currentPanel = value }
    /**
     * Returns null until an InitialLoad has created the SnapVibrator.
     */
    val snapVibrator get() = tabRecyclerSync

    /** The filter item shown selected, if any. */
    fun selectedViewStateOf() = getSelectedFilterViewState()

    init {
        // pad the whole panel for the navigation bar insets
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
            .applyToView(binding.root)
        // With no item animator, submitList updates apply without item animations.
        binding.recyclerViewFilters.itemAnimator = null
        filterAdapter.onItemClickListener = FilterItemSelectionHandler(this)
        // filterItem!! throws NullPointerException if the actions layout is tapped before
        // filterItem or itemData is set.
        binding.actionsLayout.setOnClickListener { listener?.onItemSelected(filterItem!!) }
        // A tap on the root layout counts as back.
        binding.rootLayout.setOnClickListener { listener?.onBackPressed() }
        binding.recyclerViewFilters.adapter = filterAdapter
        binding.seekBar.setOnSeekBarChangeListener(FilterIntensitySeekListener(this))
        setOnKeyListener(EditorKeyListener(this, 0))
    }

    /**
     * Returns null when no state has arrived yet or no item is marked selected; otherwise the
     * first selected item.
     */
    private fun getSelectedFilterViewState(): FilterItemViewState? {
        // might be null before init
        return viewState?.filterItems?.firstOrNull { it.isSelected }
    }

    fun showFilterList(){
        this.currentPanel = FilterPanelMode.FILTER_LIST
        binding.layoutFilterProgress.hide()
    }
    fun updateFilterProgress(){
        val getSelectedFilterViewState = getSelectedFilterViewState()
        // Without a selected item that has a filterModel, nothing changes and the panel mode stays
        // as it was.
        if (getSelectedFilterViewState != null && getSelectedFilterViewState.filterModel != null) {
            this.currentPanel = FilterPanelMode.FILTER_PROGRESS
            // Progress is the current value times 100 divided by the maximum, truncated: current
            // 0.35 with max 1 gives 35. A max of 0 gives Infinity or NaN in floating point, which
            // toInt turns into Int.MAX_VALUE or 0.
            binding.layoutFilterProgress.show()
            // current value as a percentage of the maximum
            binding.seekBar.progress = ((getSelectedFilterViewState.filterModel.filterModelRangeMetadata.currentSelectedValue * 100f) / getSelectedFilterViewState.filterModel.filterModelRangeMetadata.maxValue).toInt()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setViewState(newState: FilterControllerEvent) {
        // The state is stored before the branch, so even a Loading event replaces what
        // getSelectedFilterViewState reads.
        viewState = newState.viewState
        when (newState) {
            is FilterControllerEvent.InitialLoad -> {
                binding.progressBarLoading.visibility = View.GONE
                with(binding.tabLayoutFilterGroups) {
                    // Clearing first keeps a repeated InitialLoad from duplicating tabs, and
                    // adding with false selects none of the new tabs.
                    removeAllTabs()

                    newState.viewState.filterGroupTabs.forEach { tabViewState ->
                        addTab(newTab().apply { text = tabViewState.groupName }, false)
                    }
                }
                filterAdapter.submitList(newState.viewState.filterItems)
                // groupIndexes goes to the SnapVibrator together with both views, which links tab
                // selection to list position.
                tabRecyclerSync =
                    SnapVibrator(binding.tabLayoutFilterGroups, binding.recyclerViewFilters, newState.viewState.groupIndexes)
                tabRecyclerSync?.attach()
                binding.recyclerViewFilters.smoothScrollBy(1, 1)
            }
            is FilterControllerEvent.ListDataChanged -> {
                // The tabs and SnapVibrator stay as the last InitialLoad left them; only the list
                // contents change.
                binding.progressBarLoading.visibility = View.GONE
                filterAdapter.submitList(newState.viewState.filterItems)
            }
            is FilterControllerEvent.Loading -> {
                // The list and tabs keep their earlier content while the spinner shows.
                binding.progressBarLoading.visibility = View.VISIBLE
            }
        }
    }


    companion object {
        const val NO_SELECTION = 0
    }

}
