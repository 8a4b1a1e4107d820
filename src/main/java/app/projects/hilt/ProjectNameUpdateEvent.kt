/*
 * Marks a rename as running or as finished inside the view state.
 */
package app.projects.hilt

sealed class ProjectNameUpdateEvent {
    class InProgress : ProjectNameUpdateEvent()
    class Completed : ProjectNameUpdateEvent()
}
