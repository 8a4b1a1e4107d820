package statusbar

/**
 * Интерфейс для указания темы статус бара необходимо добавить к экрану на котором нужно менять статус бар
 */
interface StatusBarThemeProvider {

    /**
     * @return StatusBarTheme status bar theme object
     * */
    fun getStatusBarTheme(): StatusBarTheme
}
