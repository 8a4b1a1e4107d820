package app.settings

import app.fonts2.FontTypefaceDataSourceFactory

/**
 * The font settings FontsLoader is built with: the factory that picks a typeface source per font.
 */
class Settings(val typefaceDataSourceFactory: FontTypefaceDataSourceFactory)
