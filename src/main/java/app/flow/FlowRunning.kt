package app.flow

import kotlinx.coroutines.flow.Flow

/** Collects the flow, running [action] on each value in turn. */
suspend fun <T> Flow<T>.runSuspending(action: suspend (T) -> Unit) = collect { action(it) }
