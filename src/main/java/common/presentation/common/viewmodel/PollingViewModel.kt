/*
 * Base view model for repeated polling. It tracks the running job, a separate polling status that
 * starts as Idle, and whether the next poll is the first. Subclasses implement poll. stopPolling
 * cancels the job and resets firstPolling, so the following poll gets isFirst true.
 */
package common.presentation.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.RequestStatus

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

abstract class PollingViewModel() : RequestStatusViewModel(null) {
    internal var pollingJob: Job? = null
    private val _pollingStatus = MutableLiveData<RequestStatus>()
    val pollingStatus: LiveData<RequestStatus> = _pollingStatus

    internal val pollingErrorHandler: CoroutineExceptionHandler = errorHandler(_pollingStatus)
    internal var firstPolling = true

    init {
        _pollingStatus.value = RequestStatus.Idle
    }

    fun onPollingError(error: Throwable) {
        pollingErrorHandler.handleException(viewModelScope.coroutineContext, error)
        // Status returns to Idle after the error is handled.
        _pollingStatus.value = RequestStatus.Idle
    }

    fun stopPolling() {
        setIdle()
        firstPolling = true
        pollingJob?.cancel()
    }

    abstract suspend fun poll(isFirst: Boolean)
}
