package w1

import calrolia.CalroLiaDataSource

/**
 * The colour history side of the colors database: wraps its history DAO.
 */
class ColorsStore(val calroLia: CalroLiaDataSource) {
    val source: Any get() = calroLia
}
