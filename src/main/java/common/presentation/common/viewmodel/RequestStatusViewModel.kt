/*
 * Keeps one request status in LiveData, starting at Idle and moved by setLoading, setDone, setIdle
 * and onError. Coroutine exception handlers turn a throwable into an ExceptionItem with
 * ExceptionToCommonType and use the optional custom mapper only when that gives UNKNOWN. The same
 * helpers accept a subclass's own MutableLiveData, so one view model can track several requests.
 */
package common.presentation.common.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.presentation.common.mapper.CustomExceptionTypeMapper
import common.presentation.common.mapper.ExceptionToCommonType
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.model.ExceptionType
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper

/**
 * A [ViewModel] extension that expose a single [RequestStatus]
 */
abstract class RequestStatusViewModel(customErrorTypeMapper: ConnectExceptionTypeMapper? = null) : ViewModel(), ArgumentViewModel {

    private val customErrorTypeMapper: CustomExceptionTypeMapper? = customErrorTypeMapper

    // Error handler use to seamlessly set this [ViewModel] state to error and notify it
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("Error", "An error occurred ${throwable.message}", throwable)
        val commonType = ExceptionToCommonType(throwable)
        val mapper = this.customErrorTypeMapper
        // The custom mapper is a fallback only. Any known common type wins even when a mapper is
        // set, and without a mapper UNKNOWN is kept.
        val exceptionTypeToHandle: ExceptionType = if (commonType == CommonExceptionType.UNKNOWN && mapper != null) {
            mapper.invoke(throwable)
        } else {
            commonType
        }

        // Goes through the open onError, so an override in a subclass also sees errors caught by
        // this handler.
        onError(ExceptionItem(exceptionTypeToHandle, throwable))
    }

    /**
     * Only logs, and the request status is left as it was.
     */
    val silentErrorHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("Error", "Silent error: ${throwable.message}", throwable)
    }

    /**
     * Holds the activity request status
     */
    private val _requestStatus = MutableLiveData<RequestStatus>()
    val requestStatus: LiveData<RequestStatus> = _requestStatus

    /**
     * Observers get Idle at once, and the checks below never compare against a null value on the
     * main status.
     */
    init {
        _requestStatus.value = RequestStatus.Idle
    }

    /**
     * A subclass status that was never set holds null, so this and isLoading return false for it.
     */
    fun isDone(status: LiveData<RequestStatus> = _requestStatus): Boolean =
        status.value == RequestStatus.Done

    fun isLoading(status: LiveData<RequestStatus> = _requestStatus): Boolean =
        status.value == RequestStatus.Loading

    open fun onError(exceptionItem: ExceptionItem) {
        _requestStatus.value = RequestStatus.Error(exceptionItem)
    }

    fun setDone(status: MutableLiveData<RequestStatus> = _requestStatus) {
        // An Error stays until setLoading or setIdle replaces it, so a late setDone cannot hide a
        // failure. Loading becomes Done, while Error(x) stays Error(x); an existing Done is not
        // emitted again.
        if (status.value !is RequestStatus.Error && status.value != RequestStatus.Done) {
            status.value = RequestStatus.Done
        }
    }

    fun setIdle(status: MutableLiveData<RequestStatus> = _requestStatus) {
        if (status.value != RequestStatus.Idle) {
            status.value = RequestStatus.Idle
        }
    }

    /**
     * There is no guard here, so this always emits, even from Error or Loading.
     */
    fun setLoading(status: MutableLiveData<RequestStatus> = _requestStatus) {
        status.value = RequestStatus.Loading
    }

    /** The same on a status of the subclass, called as `_status.setLoading()` / `_status.setDone()`. */
    @JvmName("setLoadingOf")
    fun MutableLiveData<RequestStatus>.setLoading() = setLoading(this)

    /**
     * The extension and the member both compile to setDone(MutableLiveData), so the JVM name keeps
     * their signatures apart.
     */
    @JvmName("setDoneOf")
    fun MutableLiveData<RequestStatus>.setDone() = setDone(this)

    /**
     * A handler bound to the given status. If customAction returns true, the error counts as
     * handled and the status goes back to Idle. If it returns false or is null, the status becomes
     * Error. This path does not call onError.
     */
    fun errorHandler(
        status: MutableLiveData<RequestStatus> = _requestStatus,
        customAction: ((exceptionItem: ExceptionItem) -> Boolean)? = null
    ) = CoroutineExceptionHandler { _, throwable ->
        Log.e("Error", "An error occurred", throwable)
        val commonType = ExceptionToCommonType(throwable)
        val exceptionTypeToHandle: ExceptionType = if (commonType == CommonExceptionType.UNKNOWN && customErrorTypeMapper != null) {
            customErrorTypeMapper.invoke(throwable)
        } else {
            commonType
        }

        val exceptionItem = ExceptionItem(exceptionTypeToHandle, throwable)

        if (customAction?.invoke(exceptionItem) == true) {
            status.value = RequestStatus.Idle
        } else {
            status.value = RequestStatus.Error(exceptionItem)
        }
    }
}
