/*
 * Runs a server reboot screen and publishes its state through LiveData. At construction it loads
 * the box named by the boxId argument and shows it with status NONE. A button click reboots the
 * server and then follows reboot progress under a time limit. Every progress update goes through
 * updateState, which records the status and box type that canQuit and onButtonClick read. Once the
 * status is READY, the same button sends a one-shot done event instead.
 */
package networkapp.presentation.start.reboot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.box.usecase.CurrentBoxUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.reboot.model.ServerRebootStatus
import common.presentation.reboot.model.ServerRebootTimeout
import common.presentation.reboot.model.ServerRebootUi
import common.presentation.reboot.viewmodel.IServerRebootViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.map
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.start.reboot.mapper.BoxRebootStateToUi
import networkapp.presentation.start.reboot.mapper.BoxRebootToPresentation
import networkapp.presentation.start.reboot.model.RebootResult
import kotlin.reflect.KClass

class ServerRebootViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val statUseCase: AnalyticsServerUseCase,
    private val useCase: ServerUseCase
) : RequestStatusViewModel(), IServerRebootViewModel {

    companion object {
        /**
         * Seven minutes in milliseconds; it limits the reboot call plus the wait for completion.
         */
        private val REBOOT_TIMEOUT = TimeUnit.MINUTES.toMillis(7)
    }

    /**
     * Read from savedStateHandle on every access, so a missing argument throws
     * IllegalArgumentException when first used in init.
     */
    private val boxId: String by ArgumentDelegate<String, String>(this)
    private val _serverUi = MutableLiveData<ServerRebootUi>()
    override val serverUi: LiveData<ServerRebootUi> = _serverUi

    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading

    private val _timeout = MutableLiveData<ServerRebootTimeout>()
    override val timeout: LiveData<ServerRebootTimeout> = _timeout

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    private var _status: ServerRebootStatus = ServerRebootStatus.NONE

    /**
     * Assigned by updateState, which init calls, so onButtonClick can read it safely.
     */
    private lateinit var boxType: BoxType.Supported

    init {
        updateState(
            RebootResult(
                BoxModelToPresentation()(useCase.boxRepository.getBox(boxId))
                    .type,
                _status
            )
        )
    }

    fun canQuit() = _status != ServerRebootStatus.REBOOTING

    /**
     * Returns only when the progress flow completes, sending each mapped emission through
     * updateState.
     */
    private suspend fun waitOnReboot() {
        val toPresentation = BoxRebootToPresentation()
        useCase.waitOnReboot(boxId)
            .map { toPresentation(it) }
            .collect {
                updateState(it)
            }
    }

    fun onQuit() {
        // Clears the current box selection.
        currentBoxUseCase.boxRepository.setCurrentBox(null)
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statUseCase.repository.setCurrentScreen(screenClass, "serverReboot")
    }

    fun updateState(result: RebootResult) {
        // Throws ClassCastException if the box type is not Supported.
        boxType = result.boxType as BoxType.Supported

        _serverUi.value = BoxRebootStateToUi()(result)

        result.status.run {
            _status = this
            // The loading flag is true only while the status is REBOOTING.
            _isLoading.value = this == ServerRebootStatus.REBOOTING
        }
    }

    override fun onButtonClick() {
        // Any status other than READY starts a reboot, including REBOOTING.
        if (_status != ServerRebootStatus.READY) {
            viewModelScope.launch(errorHandler) {
                // A null result means the reboot did not complete before the timeout
                withTimeoutOrNull(REBOOT_TIMEOUT) {
                    useCase.serverRepo.reboot(boxId)
                    waitOnReboot()
                }
                    .let { it == null }
                    .also {
                        // The flag is true when the time limit ran out, so the UI can report the
                        // timeout. It then waits for completion again with no time limit.
                        _timeout.value =
                            ServerRebootTimeout(boxType, it)
                    }
                    .also { if (it) waitOnReboot() }
                    .also {
                        // Reached once waiting ends on either path, and clears the timeout flag.
                        _timeout.value =
                            ServerRebootTimeout(boxType, false)
                    }
            }
        } else {
            // The event is delivered to observers once.
            _done.call()
        }
    }

    override fun onLaterButtonClick() {
        _quit.call()
    }
}
