/*
 * Backs a repeater details screen for one box and one device, both identified by ids read from the
 * SavedStateHandle. The state shown is a single `Equipment.Repeater`, which is seeded from an
 * optional passed-in repeater and then refreshed by `load()`. While polling, two concurrent flows
 * update it: one for the configuration and one for the connected-device count. Apart from the
 * initial seed, every write goes through `updateConfiguration`, which merges the device count and
 * skips equal values. User actions emit one-shot `Confirm` and `Route` events, and confirmed
 * actions call the box API, then navigate back or reload.
 */
package networkapp.presentation.home.details.repeater.details.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsParam
import common.presentation.common.viewmodel.PollingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.android.fbxosapi.api.requestdata.RepeaterData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.domain.equipment.usecase.RepeaterUseCase
import networkapp.presentation.common.mapper.EquipmentStatusDomainToPresentation
import networkapp.presentation.common.mapper.RepeaterEquipmentToPresentation
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.repeater.details.mapper.RepeaterToPresentation
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.details.repeater.picker.location.model.RepeaterLocation

@HiltViewModel
class RepeaterViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: RepeaterUseCase,
    private val statsUseCase: AnalyticsRepeaterUseCase
) : PollingViewModel() {

    // Argument key is the @ViewModelArgument name when set, the property name otherwise
    internal val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every read, so each access looks the key up again. A missing value
        // throws `IllegalArgumentException` instead of returning null.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * API calls convert this id with `toLong()`, so a non-numeric value throws
     * `NumberFormatException` inside the launched coroutine.
     */
    internal val deviceId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Unlike the ids, this argument is optional and yields null when absent. Whether it is null
     * also becomes the last argument of `connectedDeviceFlow`.
     */
    private val repeater: Equipment.Repeater? by ReadOnlyProperty<ArgumentViewModel, Equipment.Repeater?> { _, property ->
        val name = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        savedStateHandle.get<Equipment.Repeater>(name)
    }

    internal val _configuration = MutableLiveData<Equipment.Repeater>()

    val configuration: LiveData<Equipment.Repeater> = _configuration

    private val _confirm = SingleLiveEvent<Confirm>()

    val confirm: LiveData<Confirm> = _confirm

    internal val _goTo = SingleLiveEvent<Route>()

    val goTo: LiveData<Route> = _goTo

    private val _concernedTopic = SingleLiveEvent<ConcernedTopic>()

    val concernedTopic: LiveData<ConcernedTopic> = _concernedTopic

    init {
        // Copied to a local because a delegated property cannot be smart-cast after the null
        // check.
        val repeater = repeater
        setLoading()
        if (repeater != null) {
            _configuration.value = repeater
            // For each warning on the passed repeater, the advice type is recorded as displayed
            // for this box, stamped with the current time.
            repeater.payload.warnings.forEach { warning ->
                useCase.repeaterRepo.setAdviceDisplay(
                    boxId,
                    when (warning) {
                        is Repeater.Warning.LowRange -> networkapp.domain.equipment.model.Repeater.Advice.Type.LOW_RANGE
                        is Repeater.Warning.TooClose -> networkapp.domain.equipment.model.Repeater.Advice.Type.TOO_CLOSE
                    },
                    System.currentTimeMillis()
                )
            }
        }
        // Runs even when a seed was set, so the seeded value is later replaced by freshly fetched
        // data.
        load()
    }

    fun askDelete() {
        _confirm.value = Confirm.Delete
    }

    fun load() {
        viewModelScope.launch(errorHandler) {
            // Only the repeater fetch is moved to `Dispatchers.Default`. The connected-device call
            // runs on the `viewModelScope` dispatcher.
            val repeater = withContext(Dispatchers.Default) {
                useCase.getRepeater(boxId, deviceId)
            }
            val connectedDevices = useCase.getConnectedDevices(boxId, deviceId).size
            val converted = repeater.payload.let(RepeaterToPresentation())
            val connection = converted.connection
            // A Wi-Fi link whose strength is DISCONNECTED is shown as CONNECTION_WEAK whatever the domain
            // state says. Every other connection takes the mapped domain state.
            val status = when {
                connection is NetworkConnection.Network.Wifi -> {
                    when (connection.strength) {
                        NetworkConnection.Network.Wifi.Strength.DISCONNECTED -> EquipmentStatus.CONNECTION_WEAK
                        else -> repeater.state.let(EquipmentStatusDomainToPresentation())
                    }
                }

                else -> repeater.state.let(EquipmentStatusDomainToPresentation())
            }
            // The status chosen above replaces the domain state. The device count is merged in
            // separately by `updateConfiguration`.
            Equipment.Repeater(repeater.id, status, converted)
                .let {
                    updateConfiguration(it, connectedDevices)
                }
            // Reached only when every step succeeds. Any exception skips it and goes to
            // `errorHandler`.
            setDone()
        }
    }

    fun onConfirm(confirmation: Confirm) {
        when (confirmation) {
            // Delete builds a service from the stored box configuration and removes the device's
            // wireless authorization. Navigation back happens only after `exec()` returns without
            // throwing.
            Confirm.Delete -> viewModelScope.launch(errorHandler) {
                EvlevelOsService.get(useCase.wdoRepository.preferences.loadBoxConfiguration(boxId))
                    .deleteWirelessDeviceAuthorization(deviceId.toLong())
                    .exec()
                _goTo.value = Route.Back
            }

            Confirm.Reboot -> {
                viewModelScope.launch(errorHandler) {
                    useCase.repeaterRepo.getApi(boxId)
                        .rebootRepeater(deviceId.toLong())
                        .exec()
                    _goTo.value = Route.Back
                }
                // The analytics click is sent at once, before the launched reboot finishes, and is
                // sent even if that reboot later fails.
                statsUseCase.repository.onClick(arrayOf("repeaterReboot"), *arrayOf<AnalyticsParam>())
            }
        }
    }

    fun onDevices() {
        // Does nothing until a configuration has been loaded or seeded.
        _configuration.value?.let {
            _goTo.value = Route.Devices(it)
        }
    }

    fun onHelpButtonClicked() {
        _goTo.value = Route.RepeaterAdvice
    }

    fun onLocation() {
        _configuration.value?.let {
            _goTo.value = Route.Location(it.payload)
        }
    }

    fun onLocationPicked(choice: RepeaterLocation) {
        viewModelScope.launch(errorHandler) {
            // Only a Room choice whose name differs from the current location triggers an edit.
            // The same name, or any other choice type, leaves everything unchanged.
            if (choice is RepeaterLocation.Room && choice.name != _configuration.value?.payload?.locationName) {
                useCase.repeaterRepo.getApi(boxId)
                    .editRepeater(deviceId.toLong(), RepeaterData(choice.name))
                    .exec()
                // Reloads so the screen shows the location as stored on the box.
                load()
            }
        }
    }

    fun onOtherInfo() {
        _configuration.value?.let {
            _goTo.value = Route.OtherInfo(it.payload)
        }
    }

    fun onRebootClicked() {
        _confirm.value = Confirm.Reboot
    }

    override suspend fun poll(initiator: Boolean) {
        // `coroutineScope` suspends until both polling children end.
        coroutineScope {
            // Passes the child coroutine's context so errors are reported against that coroutine.
            launch { pollConnectionStatus(coroutineContext) }
            launch { pollConnectedDevice() }
        }
    }

    private suspend fun pollConnectionStatus(context: CoroutineContext) {
        // Each emitted configuration is mapped to the presentation model and pushed through
        // `updateConfiguration`. Network failures are retried, and the errors are reported
        // silently. Any other error is logged and ends this flow without cancelling the sibling
        // poll.
        useCase.getConfigurationFlow(boxId, deviceId)
            .map(RepeaterEquipmentToPresentation()::invoke)
            .onEach(::updateConfiguration)
            .retryWhenNetworkFail { cause, _ ->
                silentErrorHandler.handleException(context, cause)
            }
            .catch {
                Log.e("RepeaterViewModel", "Polling Error: ${it.message}")
            }
            .collect()
    }

    private suspend fun pollConnectedDevice() {
        // Each emission is a list, and only its size is kept as the connected-device count.
        useCase.connectedDeviceFlow(boxId, deviceId, repeater == null)
            .onEach { connectedDevices ->
                updateConfiguration(connectedDevices = connectedDevices.size)
            }
            .retryWhenNetworkFail()
            .catch {
                Log.e("RepeaterViewModel", "Connected Device Error: ${it.message}")
            }
            .collect()
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.apply {
            // Tags the screen with the "repeaterDetails" name and logs a display event for it.
            setCurrentScreen(screenClass, *arrayOf("repeaterDetails"))
            onDisplay(arrayOf("repeaterDetails"), *arrayOf<AnalyticsParam>())
        }
    }

    fun setLedEnabled(isEnabled: Boolean) {
        // Snapshot of the state before the edit, which the error handler restores.
        val repeater = _configuration.value
        if (repeater != null) {
            // Polling is stopped first so a poll result cannot overwrite the locally shown LED
            // state (CHANGING) while the edit is in flight.
            stopPolling()
            viewModelScope.launch(
                errorHandler {
                    updateConfiguration(repeater)
                    setDone()
                    false
                }
            ) {
                // Shows the LED as CHANGING immediately, before the edit request is sent.
                repeater
                    .copy(payload = repeater.payload.copy(ledStatus = Repeater.LedStatus.CHANGING))
                    .also(::updateConfiguration)
                useCase.repeaterRepo.getApi(boxId)
                    .editRepeater(deviceId.toLong(), RepeaterData(null, isEnabled))
                    .exec()
                // Success only clears the loading state. The new LED value is not written locally
                // here.
                setDone()
            }
        }
    }

    fun showLedAdvice() {
        _goTo.value = Route.LedAdvice
    }

    fun tooCloseWarningClicked() {
        _goTo.value = Route.TooCloseWarning
    }

    /**
     * With no arguments, both defaults read the current value, so nothing changes. A poll passing
     * a new configuration keeps the last known device count rather than the one in that
     * configuration. For example, if the current count is 2 and
     * `updateConfiguration(connectedDevices = 3)` is called, a copy with 3 is emitted. Calling it
     * again with 3 emits nothing because the values are equal.
     */
    fun updateConfiguration(
        configuration: Equipment.Repeater? = _configuration.value,
        connectedDevices: Int = _configuration.value?.payload?.connectedDevices ?: 0,
    ) {
        // A null configuration, such as before anything is loaded, makes the call a no-op.
        configuration?.run {
            val updated = copy(payload = payload.copy(connectedDevices = connectedDevices))
            if (_configuration.value != updated) {
                _configuration.value = updated
            }
        }
    }

    sealed interface ConcernedTopic {
        data object Led : ConcernedTopic
    }

    /**
     * One-shot requests for the view to ask the user. The view answers through `onConfirm`.
     */
    sealed interface Confirm {
        data object Delete : Confirm

        data object Reboot : Confirm
    }

    /**
     * One-shot navigation targets. The data-carrying routes hold a snapshot of the configuration
     * or payload taken when the route was emitted.
     */
    sealed interface Route {
        data object Back : Route

        data object RepeaterAdvice : Route

        data object LedAdvice : Route

        data class Devices(
            val equipment: Equipment.Repeater
        ) : Route

        data class Location(
            val repeater: Repeater
        ) : Route

        data class OtherInfo(
            val repeater: Repeater
        ) : Route

        data object TooCloseWarning : Route

        class LowRangeWarning(val diagnostic: networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult) : Route
    }
}
