/*
 * Adapts the polling lambda to a LiveData Observer. Equality and hash come from the wrapped
 * lambda, so two wrappers around the same lambda count as the same observer.
 */
package common.presentation.common.viewmodel

import androidx.lifecycle.Observer

import common.presentation.common.model.RequestStatus

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PollingViewModelStatusObserver(
    private val function: PollingViewModelStatusLambda
) : Observer<RequestStatus?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Null values pass through to the lambda, which ignores everything except Done.
     */
    override fun onChanged(value: RequestStatus?) {
        function.invoke(value)
    }
}
