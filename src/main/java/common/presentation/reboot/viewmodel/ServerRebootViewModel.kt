/*
 * Drives a box reboot screen: it reads the box id from saved state, shows an initial screen for
 * the stored box, and on the main button sends a reboot command to the box and then follows its
 * reboot status until it finishes. Every status update, whether initial or streamed, goes through
 * updateState, which rebuilds the whole ServerRebootUi and records boxType and _status. canQuit,
 * onButtonClick and the timeout events read that shared state. A reboot that takes longer than
 * REBOOT_TIMEOUT raises a timeout flag, then keeps waiting with no limit.
 */
package common.presentation.reboot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.box.usecase.BoxRebootUseCase
import common.domain.box.usecase.CurrentBoxUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.mapper.BoxTypeToOffUiIcon
import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.reboot.mapper.BoxRebootToPresentation
import common.presentation.reboot.model.RebootResult
import common.presentation.reboot.model.ServerRebootStatus
import common.presentation.reboot.model.ServerRebootTimeout
import common.presentation.reboot.model.ServerRebootUi

import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.network.R

import java.util.concurrent.TimeUnit

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ServerRebootViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxRebootUseCase,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val statUseCase: AnalyticsBoxUseCase
) : RequestStatusViewModel(null), IServerRebootViewModel {

    companion object {

        /**
         * 7 minutes is 420000 ms, and this limit covers both the reboot command and the first wait
         * for the box to come back.
         */
        val REBOOT_TIMEOUT = TimeUnit.MINUTES.toMillis(7)
    }

    /**
     * First set by the updateState call in init, so it is assigned before onButtonClick reads it
     * for the timeout events.
     */
    private lateinit var boxType: BoxType.Supported

    // Saved state key: the ViewModelArgument name when set, else the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lambda runs on every read of boxId, so each access queries savedStateHandle again;
        // an annotation with an empty argumentName falls back to the key "boxId".
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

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

    /**
     * Starts as NONE and changes only at the end of updateState.
     */
    private var _status: ServerRebootStatus = ServerRebootStatus.NONE

    /**
     * Reading boxId here makes a missing argument fail while the view model is being built.
     */
    init {
        // Initial status
        updateState(
            RebootResult(
                BoxModelToPresentation().invoke(useCase.boxRepository.getBox(boxId)).type,
                _status
            )
        )
    }

    /**
     * Suspends until the repository flow completes, turning each emitted reboot state into a
     * RebootResult and applying it to the UI.
     */
    private suspend fun waitOnReboot() {
        val presentation = BoxRebootToPresentation()
        useCase.waitOnReboot(boxId)
            .map { presentation.invoke(it) }
            .collect(::updateState)
    }

    /**
     * Leaving is blocked only while the box is REBOOTING; NONE and READY both allow it.
     */
    fun canQuit(): Boolean = _status != ServerRebootStatus.REBOOTING

    override fun onButtonClick() {
        // Any status other than READY starts the reboot sequence; once READY, the same button only
        // signals completion.
        if (_status != ServerRebootStatus.READY) {
            viewModelScope.launch(errorHandler) {
                // withTimeoutOrNull returns null only when the limit expires, because the finished
                // block yields Unit; a failure in exec goes to errorHandler instead.
                val timedOut = withTimeoutOrNull(REBOOT_TIMEOUT) {
                    EvlevelOsService.get(useCase.repository.configRepository.loadBoxConfiguration(boxId))
                        .reboot()
                        .exec()
                    waitOnReboot()
                } == null
                // Posts true when the 7 minutes ran out and false when the reboot finished in
                // time.
                _timeout.value = ServerRebootTimeout(boxType, timedOut)
                if (timedOut) {
                    // Timed out, keep waiting for the box
                    waitOnReboot()
                }
                // Always clears the timeout flag after waiting ends, whichever path was taken.
                _timeout.value = ServerRebootTimeout(boxType, false)
            }
        } else {
            _done.call()
        }
    }

    override fun onLaterButtonClick() {
        _quit.call()
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Logs every screen class under the fixed name "serverReboot".
        statUseCase.repository.setCurrentScreen(screenClass, "serverReboot")
    }

    /**
     * Assigns boxType before building the UI so the branches below use the type from this result,
     * not the previous one.
     */
    fun updateState(result: RebootResult) {
        boxType = result.boxType
        _serverUi.value = when (result.status) {
            ServerRebootStatus.REBOOTING -> {
                ServerRebootUi(
                    headerText = R.string.server_reboot_rebooting_header,
                    descriptionText = when (boxType) {
                        // Pop and any Ultra variant share one description; Ultra is matched by
                        // type check, Pop by equality.
                        BoxType.Supported.Pop,
                        is BoxType.Supported.Ultra -> R.string.server_reboot_rebooting_desc_pop
                        BoxType.Supported.Delta -> R.string.server_reboot_rebooting_desc_delta
                        else -> R.string.server_reboot_rebooting_desc_others
                    },
                    buttonText = R.string.server_reboot_rebooting_button,
                    boxImage = BoxTypeToOffUiIcon().invoke(boxType),
                    indicator = when (result.status) {
                        // The inner when repeats the outer status, so in this branch only the
                        // REBOOTING arm can match.
                        ServerRebootStatus.REBOOTING -> ServerRebootUi.Indicator(R.attr.colorWarning, R.drawable.ic_restart)
                        ServerRebootStatus.READY -> ServerRebootUi.Indicator(R.attr.colorOk, R.drawable.ic_radio_tick)
                        ServerRebootStatus.NONE -> null
                    },
                    canShowLaterButton = false
                )
            }
            // Once the box is back, the description is dropped and the powered-on icon replaces
            // the off icon.
            ServerRebootStatus.READY -> {
                ServerRebootUi(
                    headerText = R.string.server_reboot_rebooted_header,
                    descriptionText = null,
                    buttonText = R.string.done,
                    boxImage = BoxTypeToOnDisplayIcon().invoke(boxType),
                    indicator = when (result.status) {
                        ServerRebootStatus.REBOOTING -> ServerRebootUi.Indicator(R.attr.colorWarning, R.drawable.ic_restart)
                        // Only the READY arm can match here, so the indicator is always the ok
                        // tick.
                        ServerRebootStatus.READY -> ServerRebootUi.Indicator(R.attr.colorOk, R.drawable.ic_radio_tick)
                        ServerRebootStatus.NONE -> null
                    },
                    canShowLaterButton = false
                )
            }
            // Only the initial state offers the later button.
            ServerRebootStatus.NONE -> {
                ServerRebootUi(
                    headerText = R.string.server_reboot_initial_header,
                    descriptionText = when (boxType) {
                        BoxType.Supported.One -> R.string.server_reboot_initial_desc_one
                        else -> R.string.server_reboot_initial_desc
                    },
                    buttonText = R.string.server_reboot_initial_button,
                    boxImage = BoxTypeToOnDisplayIcon().invoke(boxType),
                    indicator = when (result.status) {
                        ServerRebootStatus.REBOOTING -> ServerRebootUi.Indicator(R.attr.colorWarning, R.drawable.ic_restart)
                        ServerRebootStatus.READY -> ServerRebootUi.Indicator(R.attr.colorOk, R.drawable.ic_radio_tick)
                        // Only the NONE arm can match here, so no indicator is shown.
                        ServerRebootStatus.NONE -> null
                    },
                    canShowLaterButton = true
                )
            }
        }
        // Status is stored only after the UI is built, so canQuit and onButtonClick see the new
        // state once the screen matches it.
        _status = result.status
        // For example, a READY result sets loading to false, and a REBOOTING result sets it to
        // true.
        _isLoading.value = _status == ServerRebootStatus.REBOOTING
    }
}
