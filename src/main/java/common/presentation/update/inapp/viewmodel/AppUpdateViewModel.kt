/*
 * Drives an in-app update prompt and its progress for the UI through three observable streams: a
 * status, one-off requests to ask the user, and a quit signal. User choices arrive through
 * onAction. RETRY checks for an update and then either offers a Starter or, if a download is
 * already under way, goes straight to updateApproved. updateApproved restarts a coroutine that
 * maps repository update states into UI models and posts them until installation begins.
 * offeredUpdate remembers the pending offer, so a later DISMISS can tell whether it was urgent and
 * send a quit signal.
 */
package common.presentation.update.inapp.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.domain.system.model.AppUpdate as DomainAppUpdate
import common.domain.system.usecase.AppUpdateUseCase
import common.presentation.update.inapp.mapper.UpdateStateToUiMapper
import common.presentation.update.inapp.model.AppUpdate
import common.presentation.update.inapp.ui.InAppUpdateNavigatorImpl
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Orchestrates the in-app application update flow.
 */
class AppUpdateViewModel(
    private val useCase: AppUpdateUseCase,
    private val navigator: InAppUpdateNavigatorImpl,
) : ViewModel() {
    enum class Action {
        DOWNLOAD,
        DISMISS,
        INSTALL,
        RETRY,
    }

    internal val _updateStatus = MutableLiveData<AppUpdate>()
    val updateStatus: LiveData<AppUpdate> = _updateStatus

    private val _askUpdate = SingleLiveEvent<AppUpdate.Starter>()
    val askUpdate: SingleLiveEvent<AppUpdate.Starter> = _askUpdate

    private val _quit = SingleLiveEvent<Unit>()
    val quit: SingleLiveEvent<Unit> = _quit

    /**
     * Job of the running update-state collector. It is kept so that a new approval, or reaching
     * Installing, can cancel it.
     */
    private var updateListenerJob: Job? = null

    /**
     * The Starter last sent through askUpdate and not yet answered. It is cleared on DISMISS and
     * on approval.
     */
    private var offeredUpdate: AppUpdate.Starter? = null

    fun onAction(action: Action) {
        when (action) {
            Action.DOWNLOAD -> {
                updateApproved()
            }

            Action.DISMISS -> {
                useCase.repository.onUpdateCanceled(System.currentTimeMillis())
                // A pending offer takes precedence over the current status. For example,
                // dismissing an urgent Available offer while the status shows Downloading still
                // triggers a quit.
                val status = offeredUpdate ?: _updateStatus.value
                offeredUpdate = null
                if (status is AppUpdate.Starter && status.isUrgent) {
                    _quit.value = null
                }
            }

            Action.INSTALL -> {
                useCase.repository.install()
                useCase.repository.onUpdateCanceled(System.currentTimeMillis())
                _updateStatus.value = AppUpdate.Installing
            }

            Action.RETRY -> {
                viewModelScope.launch(createExceptionHandler("Update Check Failed")) {
                    val update = when (val appUpdate = useCase.checkForUpdate()) {
                        is DomainAppUpdate.Available -> AppUpdate.Starter.Available(appUpdate.isUrgent)
                        is DomainAppUpdate.InProgress -> AppUpdate.Downloading(appUpdate.progress)
                        // Both "no update" and a failed check end here, so nothing is posted and
                        // the UI keeps its current state.
                        DomainAppUpdate.NotAvailable, DomainAppUpdate.Error -> null
                    }
                    if (update != null) {
                        // A download already in progress skips asking the user and starts
                        // listening for its states instead.
                        when (update) {
                            is AppUpdate.Downloading -> updateApproved()
                            is AppUpdate.Starter -> {
                                offeredUpdate = update
                                _askUpdate.value = update
                            }
                            else -> _updateStatus.value = update
                        }
                    }
                }
            }
        }
    }

    fun updateApproved() {
        // Cancelling first keeps at most one collector writing to _updateStatus.
        updateListenerJob?.cancel()
        offeredUpdate = null
        updateListenerJob =
            viewModelScope.launch(createExceptionHandler("Update Download Failed")) {
                val mapper = UpdateStateToUiMapper()
                useCase.repository
                    .listenAppUpdates()
                    .map { mapper(it) }
                    .onEach {
                        _updateStatus.value = it
                        // Stops collecting once Installing arrives, after that value has been
                        // posted.
                        if (it is AppUpdate.Installing) updateListenerJob?.cancel()
                    }.collect()
            }

        // Replaces a status that is already set with Agreed(false). If nothing has been posted
        // yet, the status stays empty.
        if (_updateStatus.value != null) {
            _updateStatus.value = AppUpdate.Starter.Agreed(false)
        }

        useCase.repository.onUpdateStarted()
    }

    /**
     * Exceptions in the launched coroutines are only logged with the given prefix, so a failed
     * check or download leaves the status unchanged.
     */
    private fun createExceptionHandler(prefix: String) = CoroutineExceptionHandler { _, throwable ->
        Log.w(TAG, "$prefix: ${throwable.message}")
    }

    companion object {
        private const val TAG = "AppUpdateViewModel"
    }
}
