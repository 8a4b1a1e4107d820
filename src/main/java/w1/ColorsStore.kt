package w1

import colorhistory.ColorHistoryDataSource

/**
 * The colour history side of the colors database: wraps its history DAO.
 */
class ColorsStore(val colorHistory: ColorHistoryDataSource) {
    val source: Any get() = colorHistory
}
