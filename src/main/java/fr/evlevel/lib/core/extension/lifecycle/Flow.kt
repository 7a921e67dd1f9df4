package fr.evlevel.lib.core.extension.lifecycle

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

/**
 * Runs [action] in [context] for each value, then emits the value downstream
 * @param context The context in which [action] is run
 * @param action The action to run on each value
 */
fun <T> Flow<T>.onEach(context: CoroutineContext, action: suspend (T) -> Unit): Flow<T> =
    transform { value ->
        withContext(context) { action(value) }
        // The value is emitted back in the collector's context, not in [context]; if [action]
        // throws, the value is never emitted.
        emit(value)
    }
