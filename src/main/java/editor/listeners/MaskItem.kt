package editor.listeners

/**
 * One mask preview of the overlay masks panel: the mask's image and whether it is the selected one.
 */
data class MaskItem(@JvmField val imageSource: String?, @JvmField val visible: Boolean)
