/*
 * Sealed pair of singleton view states, Loading or Idle, for exhaustive when checks.
 */
package app.state2

sealed class ViewState {
   object Loading : ViewState()
   object Idle : ViewState()
}
