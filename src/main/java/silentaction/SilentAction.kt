package silentaction

/**
 * Тихие действия и их строковые значения.
 */
enum class SilentAction(
    val silentActionValue: String,
) {
    /**
     * Each entry carries its own string value; keep these values distinct between entries.
     */
    RESET_CACHE("reset_cache")
}
