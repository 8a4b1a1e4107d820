package app.request

import kotlinx.coroutines.CoroutineScope

/**
 * Disposes a view's request by clearing the delegate held by its listener.
 */
internal class DisposeCoroutine(
  private val listener: ViewRequestAttachListener
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // Release the current delegate and clear it.
    listener.replaceDelegate(null)
  }
}
