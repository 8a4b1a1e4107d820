package bravirel

/**
 * Набор слушателей тихих действий.
 */
class BraviRelSet(
    val braviRelSet: Set<BraviRelListener>,
)
