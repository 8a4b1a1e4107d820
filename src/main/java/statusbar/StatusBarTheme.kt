package statusbar

/**
 * Темы статусбара
 * @param isLight определяет позицию иконок в статус баре, если верно то иконки будут черными, если false - то иконки будут белыми
 **/
data class StatusBarTheme(
    val isLight: Boolean,
)
