/*
 * Runs a server equipment details screen. It first shows a server passed through saved state, if
 * there is one, and then loads the server and its connected-device count in parallel and merges
 * them into one Equipment.Server. Polling repeats that merge for each value from a server flow, so
 * configuration and lastConnected stay current. Click handlers read the latest configuration and
 * post one-shot Route events, and most post nothing when the part they need is missing. Reading
 * boxId throws if its saved-state key is absent.
 */
package networkapp.presentation.home.details.server.details.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.domain.equipment.usecase.getServer
import networkapp.presentation.common.mapper.ServerEquipmentToPresentation
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.details.mapper.ServerConfigurationUpdateMapper
import networkapp.presentation.home.details.server.details.model.Server

class ServerViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: ServerUseCase,
        private val statsUseCase: AnalyticsServerUseCase,
) : PollingViewModel() {

    /**
     * Looked up in savedStateHandle on every read under the key from argumentKey, and throws
     * IllegalArgumentException when missing, so every method that uses boxId depends on the
     * argument being present.
     */
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        savedStateHandle.get<String>(argumentKey(property))
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Null when no server was passed; that case also changes the second argument of the first
     * poll.
     */
    private val server: Equipment.Server? by ReadOnlyProperty<ArgumentViewModel, Equipment.Server?> { _, property ->
        savedStateHandle.get<Equipment.Server>(argumentKey(property))
    }

    private val _configuration = MutableLiveData<Equipment.Server>()
    val configuration: LiveData<Equipment.Server> = _configuration

    private val _navigateTo = SingleLiveEvent<Route>()
    val navigateTo: LiveData<Route> = _navigateTo

    private val _confirm = SingleLiveEvent<Any>()
    private val confirm: LiveData<Any> = _confirm

    /**
     * True only when the latest configuration's status is CONNECTED; rewritten after the initial
     * load and after each polled value.
     */
    private var lastConnected = false

    init {
        val initialServer = server
        // Loading is set before any data is shown and is cleared only by setDone at the end of the
        // full load.
        setLoading()
        initialServer?.let {
            onServerConfiguration(it)
        }

        // Both calls run concurrently and are awaited together before mapping; any exception goes
        // to silentErrorHandler.
        viewModelScope.launch(silentErrorHandler) {
            val serverDeferred = async { ServerEquipmentToPresentation().invoke(useCase.getServer(boxId)) }
            val devicesCountDeferred = async { useCase.getConnectedDevices(boxId).size }
            val config = ServerConfigurationUpdateMapper.invoke(serverDeferred.await(), devicesCountDeferred.await())
            onServerConfiguration(config)
            // onServerConfiguration sets the value synchronously, so this reads back the config
            // just built.
            _configuration.value?.let {
                lastConnected = it.status == EquipmentStatus.CONNECTED
            }
            setDone()
        }
    }

    // Saved state key: the name set by @ViewModelArgument if not empty, else the property name
    private fun argumentKey(property: KProperty<*>): String =
            property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                    ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name

    fun onDisplaySettingsClicked() {
        _configuration.value?.payload?.details?.displaySettings?.let {
            _navigateTo.value = Route.ChangeDisplaySettings(it)
        }
    }


    fun onFirmwareItemClicked() {
        // The payload may still be null here, and Firmware accepts a nullable server.
        _navigateTo.value = Route.Firmware(boxId, _configuration.value?.payload)
    }

    fun onLedStripClicked() {
        _navigateTo.value = Route.LedStrip(boxId)
    }

    fun onMoreInfo() {
        _configuration.value?.payload?.let {
            _navigateTo.value = Route.OtherInfo(it)
        }
    }

    fun onRebootClicked() {
        _navigateTo.value = Route.Reboot
        // The click is reported under the label "serverReboot" after the route is posted.
        statsUseCase.repository.onClick(arrayOf("serverReboot"))
    }

    fun onServerConfiguration(config: Equipment.Server) {
        _configuration.value = config
    }

    fun onShowConnectedDevices() {
        _configuration.value?.let {
            _navigateTo.value = Route.ConnectedDevices(it)
        }
    }

    fun onShutdownClicked() {
        _navigateTo.value = Route.Shutdown
    }

    fun onStorageItemClicked() {
        // Nothing is posted without storage details; otherwise 2 devices gives Storage and 0 gives
        // NoStorage.
        _configuration.value?.payload?.details?.storage?.let { storage ->
            _navigateTo.value = if (storage.storageDevices > 0) Route.Storage else Route.NoStorage
        }
    }

    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            launch {
                val config = ServerConfigurationUpdateMapper
                val toPresentation = ServerEquipmentToPresentation()
                // The flag is true only on the first poll when no server came in through the
                // arguments.
                useCase.serverFlow(boxId, firstPolling && server == null)
                        .transform { emit(toPresentation.invoke(it)) }
                        .onEach {
                            // Every emitted server triggers a fresh getConnectedDevices call, so
                            // the device count is refetched on each update.
                            onServerConfiguration(config.invoke(it, useCase.getConnectedDevices(boxId).size))
                            _configuration.value?.let { server ->
                                lastConnected = server.status == EquipmentStatus.CONNECTED
                            }
                        }
                        .retryWhenNetworkFail { throwable, _ -> silentErrorHandler.handleException(coroutineContext, throwable) }
                        .catch { e -> Log.w("ServerViewModel", "Polling Error: " + e.message) }
                        .collect()
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Every screen class is reported under the fixed name "serverDetails".
        statsUseCase.repository.setCurrentScreen(screenClass, "serverDetails")
    }

    /**
     * One-shot navigation targets posted through navigateTo, each carrying only the data its
     * destination needs.
     */
    sealed interface Route {
        data class ChangeDisplaySettings(val settings: DisplaySettings) : Route
        data class ConnectedDevices(val equipment: Equipment.Server) : Route
        data class Firmware(val boxId: String, val server: Server?) : Route
        data class LedStrip(val boxId: String) : Route
        data object NoStorage : Route
        data class OtherInfo(val server: Server) : Route
        data object Reboot : Route
        data object Shutdown : Route
        data object Storage : Route
    }
}
