package editor.hilt

/**
 * The layer rows of the layer order screen, and what last changed them.
 */
sealed class LayerOrderViewState(@JvmField val layerItems: MutableList<LayerItem>) {
    /** The rows as built from the editor's items. */
    class Layers(layerItems: MutableList<LayerItem>) : LayerOrderViewState(layerItems)

    /** A drag moved a row; the list is already in the new order. */
    class ItemMoved(layerItems: MutableList<LayerItem>) : LayerOrderViewState(layerItems)

    /** A drag ended; this is the order to apply. */
    class DragStopped(layerItems: MutableList<LayerItem>) : LayerOrderViewState(layerItems)
}
