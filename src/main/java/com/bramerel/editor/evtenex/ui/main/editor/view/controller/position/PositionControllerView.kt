/*
 * Bottom panel that reorders item ids. Four buttons move selectedItemId within
 * currentPositionItemIdList through reorderItems and report the new order with onOrderChanged.
 * Apply reports the order with onOrderApplied, and cancel calls onReset. The host must fill
 * currentPositionItemIdList and selectedItemId before any move, and back-key handling is handed to
 * a PositionKeyListener built with this view.
 */
package com.bramerel.editor.evtenex.ui.main.editor.view.controller.position

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import bindingutils.ImageBindingAdapters
import com.bramerel.editor.evtenex.R
import app.databinding2.ArrangeBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf
import positioncontroller.PositionKeyListener
import position.ReorderType

class PositionControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) :
    FrameLayout(context, attrs, 0) {

    @JvmField
    var listener: PositionListener? = null

    val binding =
        ImageBindingAdapters.inflateBinding(this, R.layout.view_position_controller, true) as ArrangeBinding

    var forwardIdList = ArrayList<Int>()
    /**
     * Ordered ids that reorderItems edits in place. A higher index counts as further forward, so
     * TO_FRONT appends the id and TO_BACK inserts it at index 0.
     */
    var currentPositionItemIdList = ArrayList<Int>()
    /**
     * Must name an id present in currentPositionItemIdList; the FORWARDS and BACKWARDS index
     * arithmetic depends on finding it.
     */
    var selectedItemId: Int = 0

    companion object {
        const val DEFAULT = 0
    }

    init {
        binding.root.apply {
            Insetter.builder()
                .padding(windowInsetTypesOf(navigationBars = true), Side.ALL)
                .applyToView(this@apply)
        }

        binding.cancelLayout.setOnClickListener {
            listener?.let {
                it.onReset()
            }
        }
        binding.applyLayout.setOnClickListener {
            listener?.let {
                // Hands over the same list object that the moves have edited, not a copy.
                it.onOrderApplied(
                    currentPositionItemIdList
                )
            }
        }
        binding.moveForwardLayout.setOnClickListener {
            listener?.let {
                it.onOrderChanged(
                    reorderItems(ReorderType.FORWARDS)
                )
            }
        }
        binding.moveBackwardLayout.setOnClickListener {
            listener?.let {
                it.onOrderChanged(
                    reorderItems(ReorderType.BACKWARDS)
                )
            }
        }
        binding.moveToFrontLayout.setOnClickListener {
            listener?.let {
                it.onOrderChanged(
                    reorderItems(ReorderType.TO_FRONT)
                )
            }
        }
        binding.moveToBackLayout.setOnClickListener {
            listener?.let {
                it.onOrderChanged(
                    reorderItems(ReorderType.TO_BACK)
                )
            }
        }
        setOnKeyListener(PositionKeyListener(this))
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    interface PositionListener {
        fun onReset()
        fun onOrderChanged(itemIdList: MutableList<Int>)
        fun onOrderApplied(itemIdList: MutableList<Int>)
    }

    /**
     * Edits currentPositionItemIdList in place and returns that same instance. Every
     * onOrderChanged call therefore receives one shared list, which later moves keep changing.
     */
    fun reorderItems(reorderType: ReorderType): MutableList<Int> {
        when (reorderType) {
            ReorderType.FORWARDS -> {
                val currentSelectedItemIndex = currentPositionItemIdList.indexOf(selectedItemId)
                // Swaps with the next neighbour unless the item is already last.
                if (currentSelectedItemIndex != currentPositionItemIdList.lastIndex) {
                    // Example: [3, 7, 9] with selectedItemId 7 at index 1 becomes [3, 9, 7].
                    val t = currentPositionItemIdList[currentSelectedItemIndex + 1]
                    currentPositionItemIdList[currentSelectedItemIndex + 1] = selectedItemId
                    currentPositionItemIdList[currentSelectedItemIndex] = t
                }

            }
            ReorderType.BACKWARDS -> {
                val currentSelectedItemIndex = currentPositionItemIdList.indexOf(selectedItemId)
                // At index 0 the item is already backmost, so nothing changes. Otherwise [3, 7, 9]
                // with 7 selected becomes [7, 3, 9].
                if (currentSelectedItemIndex != 0) {
                    val t = currentPositionItemIdList[currentSelectedItemIndex - 1]
                    currentPositionItemIdList[currentSelectedItemIndex - 1] = selectedItemId
                    currentPositionItemIdList[currentSelectedItemIndex] = t
                }
            }
            ReorderType.TO_FRONT -> {
                // A single-item list is left alone. With more items, remove drops the first
                // matching id and add puts it last, so [7, 3, 9] with 7 selected becomes [3, 9,
                // 7].
                if (currentPositionItemIdList.size > 1) {
                    currentPositionItemIdList.remove(selectedItemId)
                    currentPositionItemIdList.add(selectedItemId)
                }
            }
            ReorderType.TO_BACK -> {
                if (currentPositionItemIdList.size > 1) {
                    currentPositionItemIdList.remove(selectedItemId)
                    // Inserting at index 0 shifts the rest up by one, so [3, 9, 7] with 7 selected
                    // becomes [7, 3, 9].
                    currentPositionItemIdList.add(0, selectedItemId)
                }
            }
            else -> {}
        }
        return currentPositionItemIdList
    }
}
