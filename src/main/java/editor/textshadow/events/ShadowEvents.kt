package editor.textshadow.events

/** The text shadow's new colour, as a hex code. */
data class ColorChange(val hexCode: String)

/** The text shadow's new vertical offset, sent as the panel's opacity change. */
data class OpacityChange(val opacity: Float)

/** The text shadow's new horizontal offset. */
data class ShadowOffsetXEvent(val offsetX: Float)

/** The text shadow's new blur. */
data class ShadowBlurEvent(val value: Float)

/** The text shadow's new alpha. */
data class ShadowAlphaEvent(val value: Float)
