@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.request

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Job

internal class ViewRequestAttachListener(
  val view: View
) : View.OnAttachStateChangeListener {
  var request: ViewTargetRequest? = null
  var job: Job? = null
  var delegate: ViewTargetRequestDelegate? = null
  var isAttached = false
    private set

  fun replaceDelegate(delegate: ViewTargetRequestDelegate?) {
    // Release the previous delegate before replacing it.
    this.delegate?.dispose()
    // Null is accepted and leaves the listener without a delegate until the next call.
    this.delegate = delegate
  }

  override fun onViewAttachedToWindow(view: View) {
    // Re-submit the delegate's request once the view is attached.
    val delegate = delegate ?: return
    isAttached = true
    delegate.restart()
  }

  override fun onViewDetachedFromWindow(view: View) {
    // Release the delegate when the view is detached.
    delegate?.dispose()
  }
}
