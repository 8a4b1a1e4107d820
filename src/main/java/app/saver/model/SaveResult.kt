package app.saver.model

/** Outcome of writing a bitmap to a file: the saved path, or what went wrong. */
sealed class SaveResult {
    data class Success(val path: String) : SaveResult()
    data class Failure(val exception: Throwable) : SaveResult()
}
