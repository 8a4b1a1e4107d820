/*
 * Receives each row move by position during a drag, and then the drag's end.
 */
package editor.hilt

interface ItemDragListener {
    fun onMove(fromPosition: Int, toPosition: Int)

    fun onDragStopped()
}
