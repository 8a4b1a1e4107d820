/*
 * Three states, idle, busy and done, none carrying any data.
 */
package result.states

sealed class Status2 {
    object Idle : Status2()
    object Done : Status2()
    object Busy : Status2()
}
