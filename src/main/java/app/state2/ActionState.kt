/*
 * Sealed pair of singleton states marking an action as Pending or Done.
 */
package app.state2

sealed class ActionState {
   object Pending : ActionState()
   object Done : ActionState()
}
