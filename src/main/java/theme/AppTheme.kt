package theme

/**
 * The app theme the user picks in settings; its name is what gets stored.
 */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM_THEME
}
