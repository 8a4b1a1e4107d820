package startup

/**
 * One start-up task; the app initializer runs each once, when the application is created.
 */
interface Initializer {
    fun init()
}
