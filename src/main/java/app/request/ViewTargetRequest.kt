package app.request

import android.view.View
import kotlin.jvm.Volatile
import kotlinx.coroutines.Deferred

/**
 * Ties a [view] to the [job] that loads its image.
 */
class ViewTargetRequest(
  val view: View,
  @field:Volatile var job: Deferred<ImageResult>
) : RequestDelegate {


}
