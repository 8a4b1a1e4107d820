/*
 * Sealed pair of singleton outcomes, Success or Failure, for exhaustive when checks.
 */
package app.state2

sealed class ResultState {
   object Success : ResultState()
   object Failure : ResultState()
}
