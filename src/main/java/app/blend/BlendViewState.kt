package app.blend

/** State handed to the blend panel; the panel draws nothing from it yet. */
class BlendViewState
