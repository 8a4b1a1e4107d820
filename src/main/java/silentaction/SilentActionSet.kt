package silentaction

/**
 * Набор слушателей тихих действий.
 */
class SilentActionSet(
    val silentActionSet: Set<SilentActionListener>,
)
