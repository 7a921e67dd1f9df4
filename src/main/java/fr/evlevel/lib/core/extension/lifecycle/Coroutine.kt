package fr.evlevel.lib.core.extension.lifecycle

import android.util.Log
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

/**
 * Emits value periodically
 * @param onError (Throwable) -> T nullable handler that allow to emit a value on error
 */
suspend fun <T> FlowCollector<T>.periodicEmit(
    period: Long,
    initialDelay: Boolean = false,
    onError: (suspend (exception: Throwable) -> T)? = null,
    block: suspend () -> T
) {
    if (initialDelay) delay(period)
    // Never returns normally; it ends only through cancellation or an exception thrown by delay or
    // onError.
    while (true) {
        try {
            // A failure here does not stop the loop: onError's result is emitted instead, or
            // nothing for this period without a handler.
            emit(block())
        } catch (e: Exception) {
            Log.w(this@periodicEmit::class.java.simpleName, e.message.toString())
            onError?.also {
                emit(it(e))
            }
        }
        delay(period)
    }
}

/**
 * Retries the flow after 3 seconds when it fails with a network error
 */
fun <T>Flow<T>.retryWhenNetworkFail(action : ((cause: Throwable, attempt: Long) -> Unit)? = null) = retryWhen { cause, attempt ->
    when (cause) {
        is ConnectException,
        is IOException -> {
            action?.invoke(cause, attempt)
            delay(3000)
            // No attempt limit; any other cause ends the retries and reaches the collector.
            return@retryWhen true
        }
        else -> false
    }
}
