/*
 * Names the two shadow tabs and the TabLayout positions they occupy.
 */
package editor.textshadow

enum class TextShadowTab(val tabIndex: Int) {

    POSITIONS(0), COLOR(1)
}
