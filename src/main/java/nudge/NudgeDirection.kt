package nudge

/** The four directions the nudge panel moves the editing item in, one step per tap. */
enum class NudgeDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
}
