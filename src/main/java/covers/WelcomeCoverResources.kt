/*
 * Supplies three fixed lists of three drawable ids each, one list per welcome row; the class is
 * injectable and needs no arguments.
 */
package covers

import com.bramerel.editor.evtenex.R
import javax.inject.Inject

/**
 * The cover pictures of the three welcome rows.
 */
class WelcomeCoverResources @Inject constructor() {
    val firstList: List<Int> = listOf(R.drawable.welcome_cover_1, R.drawable.welcome_cover_2, R.drawable.welcome_cover_3)
    val secondList: List<Int> = listOf(R.drawable.welcome_cover_4, R.drawable.welcome_cover_5, R.drawable.welcome_cover_6)
    val thirdList: List<Int> = listOf(R.drawable.welcome_cover_7, R.drawable.welcome_cover_8, R.drawable.welcome_cover_9)
}
