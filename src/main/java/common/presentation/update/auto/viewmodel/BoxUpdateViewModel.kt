/*
 * Drives the box update screen: on creation it loads the box's update status and turns it into a
 * presentation state, then reacts to the user's buttons. All state changes go through updateState,
 * which also sets the loading flag. When the user confirms an update, the box is either updated
 * automatically, with progress streamed back into the state, or a manual-update event is raised if
 * the box is not authorized. One-shot events report quit, done, manual-update requests and the
 * timeout status of the update.
 */
package common.presentation.update.auto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxUpdate.Status.NEED_UPDATE
import common.domain.box.model.BoxUpdate.Status.UP_TO_DATE
import common.domain.box.model.BoxUpdate.Status.UPDATING
import common.domain.box.usecase.BoxUpdateUseCase
import common.presentation.common.mapper.BoxTypeToPresentation
import common.presentation.common.model.Box
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.reboot.model.ServerRebootTimeout
import common.presentation.update.auto.mapper.BoxUpdateToPresentation
import common.presentation.update.auto.model.BoxUpdate
import common.presentation.update.auto.model.TargetApiVersion

import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.flow

class BoxUpdateViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxUpdateUseCase,
    private val statsUseCase: AnalyticsBoxUseCase
) : RequestStatusViewModel(null) {

    val box: Box by argument()
    private val forceUpdate: Boolean by argument()
    private val targetApiVersion: TargetApiVersion? by argument()
    /**
     * Besides being exposed, this flag is passed into NeedsUpdate and the presentation mapper, and
     * it gates the analytics screen report.
     */
    val canBeDelayed: Boolean by argument()

    private val _boxUpdate = MutableLiveData<BoxUpdate>()
    val boxUpdate: LiveData<BoxUpdate> = _boxUpdate

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _timeout = SingleLiveEvent<ServerRebootTimeout>()
    val timeout: LiveData<ServerRebootTimeout> = _timeout

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    private val _requestManualUpdate = SingleLiveEvent<Unit>()
    val requestManualUpdate: LiveData<Unit> = _requestManualUpdate

    init {
        viewModelScope.launch(errorHandler) {
            // A null target version is passed as null; otherwise its major and minor are copied
            // into the domain ApiVersion.
            useCase.getBoxUpdateStatus(box.id, targetApiVersion?.let { ApiVersion(it.major, it.minor) }, forceUpdate)
                .let { boxUpdateStatus ->
                    val canBeDelayed = canBeDelayed
                    val boxType = BoxTypeToPresentation(boxUpdateStatus.box.model)
                    val boxUpdate = when (boxUpdateStatus.status) {
                        NEED_UPDATE -> BoxUpdate.NeedsUpdate(boxType, canBeDelayed)
                        UPDATING -> BoxUpdate.Updating.Waiting(boxType)
                        UP_TO_DATE -> BoxUpdate.Updating.Done(boxType)
                    }
                    updateState(boxUpdate)
                }
        }
    }

    /**
     * Quitting is refused only while an update is in the Waiting state; with no state loaded yet,
     * quitting is allowed.
     */
    fun canQuit(): Boolean {
        return _boxUpdate.value !is BoxUpdate.Updating.Waiting
    }

    fun onButtonClick() {
        // Clicks before the first state is loaded do nothing.
        _boxUpdate.value?.let { boxUpdate ->
            if (boxUpdate is BoxUpdate.NeedsUpdate) {
                viewModelScope.launch(errorHandler) {
                    // Only authorized boxes are updated from here; others raise an event so the
                    // screen can send the user to a manual update.
                    if (useCase.boxRepository.isBoxAuthorized(box.id)) {
                        autoUpdate()
                    } else {
                        _requestManualUpdate.call()
                    }
                }
            } else {
                _done.call()
            }
        }
    }

    fun onLaterButtonClick() {
        _quit.call()
    }

    private suspend fun autoUpdate() {
        // The block returns Unit when it finishes, so null means the seven-minute limit ran out
        // before the update command and progress stream completed.
        val timeout = withTimeoutOrNull(TIMEOUT) {
            EvlevelOsService.get(useCase.updateRepository.configRepository.loadBoxConfiguration(box.id))
                .update()
                .exec()
            refreshOnUpdate()
        } == null

        // The screen is told whether the limit was hit; on a timeout, progress is then followed
        // again with no limit, and the flag is finally reset to false.
        _timeout.value = ServerRebootTimeout(box.type, timeout)
        if (timeout) {
            refreshOnUpdate()
        }
        _timeout.value = ServerRebootTimeout(box.type, false)
    }

    private suspend fun refreshOnUpdate() {
        val updates = useCase.waitOnUpdate(box.id)
        // Built once per refresh, so each emitted update is mapped with the same canBeDelayed
        // value.
        val transform = BoxUpdateToPresentation(canBeDelayed)
        // Maps each domain update to its presentation model
        flow { updates.collect { emit(transform(it)) } }
            .collect { boxServerState ->
                updateState(boxServerState)
            }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        if (canBeDelayed) {
            statsUseCase.repository.setCurrentScreen(screenClass, "boxUpdateSkippable")
        }
    }

    /**
     * Must be called on the main thread, since LiveData.value is set directly; loading is shown
     * only for Updating.Waiting.
     */
    fun updateState(update: BoxUpdate) {
        _boxUpdate.value = update
        _isLoading.value = update is BoxUpdate.Updating.Waiting
    }

    companion object {
        /**
         * Seven minutes in milliseconds, which is 420,000, the unit withTimeoutOrNull takes for a
         * Long.
         */
        private val TIMEOUT = TimeUnit.MINUTES.toMillis(7)
    }
}
