/*
 * Models two background choices: one shared Default, and separately created Empty instances.
 */
package app.segmentation

sealed interface BackgroundAction {
    object Default : BackgroundAction
    class Empty : BackgroundAction
}
