package app.crop.overlay

object GlobalState {
    /**
     * The last item id handed out in the editor, process-wide, starting at 0; a new item takes
     * ++lastItemId.
     */
    @JvmField
    var lastItemId: Int = 0
}
