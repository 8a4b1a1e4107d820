package layers

import editor.hilt.LayerItem

/** The rows the layer order list shows, in drawing order. */
data class LayerOrderAction(val list: List<LayerItem>)
