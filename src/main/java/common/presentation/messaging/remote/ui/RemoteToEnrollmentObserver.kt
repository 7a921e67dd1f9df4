/*
 * Adapts a RemoteToEnrollmentFunction to a LiveData Observer; each value must be a RemoteMessage,
 * or the cast throws.
 */
package common.presentation.messaging.remote.ui

import androidx.lifecycle.Observer
import common.presentation.messaging.common.model.RemoteMessage
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class RemoteToEnrollmentObserver(
    val function: RemoteToEnrollmentFunction
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value as RemoteMessage)
    }

    /**
     * Equality and hash follow the wrapped function, so a separate wrapper around an equal
     * function counts as the same observer.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
