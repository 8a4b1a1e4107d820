/*
 * Result wrapper: success with non-null data, an error with its throwable, or loading.
 */
package result

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val exception: Throwable) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
