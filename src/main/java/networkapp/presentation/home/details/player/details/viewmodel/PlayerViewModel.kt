/*
 * ViewModel behind a player's detail screen. It reads its arguments from saved state, loads the
 * box's gateways to build the player mapper, then loads the player. Polling keeps the
 * `configuration` LiveData current, and the screen's actions are emitted as one-shot `Confirm` and
 * `Route` events. Remote-control discovery runs as a cancellable background job that moves
 * `localNetworkState` through Searching, Done, Offline and the other states. `load` must assign
 * `playerMapper` before polling maps anything, and `setConfiguration` must run before `goToRemote`
 * reads `initialLocalNetworkState`.
 */
package networkapp.presentation.home.details.player.details.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.PollingViewModel
import common.presentation.installapp.model.BrandApplicationType
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.player.AnalyticsPlayerUseCase
import networkapp.domain.equipment.model.Equipment as DomainEquipment
import networkapp.domain.equipment.usecase.EquipmentUseCase
import networkapp.domain.equipment.usecase.PlayerUseCase
import networkapp.domain.remote.usecase.RemoteUseCase
import networkapp.presentation.common.mapper.EquipmentStatusDomainToPresentation
import networkapp.presentation.common.mapper.PlayerEquipmentToPresentation
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.player.details.model.Player
import networkapp.presentation.home.details.repeater.details.mapper.RepeaterToPresentation
import networkapp.presentation.home.details.server.details.mapper.ServerToPresentation
import networkapp.presentation.remote.discovery.mapper.RemoteDiscoveryToPresentation
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

class PlayerViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: PlayerUseCase,
    private val equipmentUseCase: EquipmentUseCase,
    private val statsUseCase: AnalyticsPlayerUseCase,
    private val remoteUseCase: RemoteUseCase
) : PollingViewModel() {

    /**
     * The delegate lambda runs on every read, so each access looks the key up again in
     * `savedStateHandle`. It throws `IllegalArgumentException` if the argument is absent.
     */
    val boxId: String by ReadOnlyProperty<Any?, String> { _, property ->
        savedStateHandle.get<String>(argumentName(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Same lookup as `boxId`, but the stored value must be an `Int`. A missing key throws on every
     * access.
     */
    val playerId: Int by ReadOnlyProperty<Any?, Int> { _, property ->
        savedStateHandle.get<Int>(argumentName(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Optional argument that never throws. When present, `init` shows it at once instead of
     * entering the loading state.
     */
    private val player: Equipment.Player? by ReadOnlyProperty<Any?, Equipment.Player?> { _, property ->
        savedStateHandle.get<Equipment.Player>(argumentName(property))
    }

    // Argument key: the name given by @ViewModelArgument if not empty, otherwise the property name
    private fun argumentName(property: KProperty<*>): String =
        property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name

    /**
     * Assigned only inside the coroutine started by `load`. `pollPlayer` maps through it, so
     * reading it before that assignment throws `UninitializedPropertyAccessException`.
     */
    private lateinit var playerMapper: PlayerEquipmentToPresentation
    /**
     * Every update goes through `copy`, so one field can change while the rest of the latest
     * player value is kept.
     */
    private val _configuration = MutableLiveData<Equipment.Player>()
    val configuration: LiveData<Equipment.Player> = _configuration

    private val _confirm = SingleLiveEvent<Confirm>()
    val confirm: LiveData<Confirm> = _confirm

    private val _goTo = SingleLiveEvent<Route>()
    val goTo: LiveData<Route> = _goTo

    private val _actionStatus = MutableLiveData<RequestStatus>(RequestStatus.Idle)
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    private val remoteMapper = RemoteDiscoveryToPresentation()

    /**
     * The cached player only skips the loading state. `load` still runs in every case to fetch
     * fresh data.
     */
    init {
        if (player == null) setLoading()
        player?.let { setConfiguration(it) }
        load()
    }

    fun goToRemote() {
        // A discovery result is passed only when the state is Done. Any other state opens the
        // remote screen with null.
        _goTo.value = Route.RemoteControl(
            _configuration.value
                ?.let { it.localNetworkState as? Equipment.Player.LocalNetworkState.Done }
                ?.result
        )
        // Puts back the state recorded by the last `setConfiguration`, so a Done or Searching
        // value does not stay after navigating away.
        _configuration.value?.let {
            _configuration.value = it.copy(localNetworkState = initialLocalNetworkState)
        }
    }

    // region load

    /**
     * Charge les passerelles de la box pour construire le mapper du player,
     * puis le player lui-même, et lance la découverte de la télécommande.
     */
    fun load() {
        // Any exception in this block goes to `errorHandler`, and `setDone` is then never reached.
        viewModelScope.launch(errorHandler) {
            // Converts every gateway of the box to its presentation form before the player itself
            // is mapped.
            playerMapper = PlayerEquipmentToPresentation(
                equipmentUseCase.getGateways(boxId).map { repeaterEquipment ->
                    val equipmentStatus =
                        EquipmentStatusDomainToPresentation()(repeaterEquipment.state)
                    // Used as an expression, so each gateway subtype must yield an `Equipment`
                    // value.
                    when (repeaterEquipment) {
                        is DomainEquipment.Gateway.Server ->
                            Equipment.Server(
                                id = repeaterEquipment.id,
                                status = equipmentStatus,
                                payload = repeaterEquipment.payload?.let(ServerToPresentation()),
                                isChangelogSupported = repeaterEquipment.isChangelogSupported
                            )

                        is DomainEquipment.Gateway.Repeater -> {
                            // The repeater payload is mapped first because its connection type can
                            // override the status.
                            val repeater = RepeaterToPresentation()(repeaterEquipment.payload)
                            Equipment.Repeater(
                                id = repeaterEquipment.id,
                                status = when (val networkConnection = repeater.connection) {
                                    is NetworkConnection.Network.Wifi ->
                                        when (networkConnection.strength) {
                                            // A Wifi link with WEAK strength becomes
                                            // CONNECTION_WEAK whatever the mapped state was. Wired
                                            // links and any other strength keep `equipmentStatus`.
                                            NetworkConnection.Network.Wifi.Strength.WEAK ->
                                                EquipmentStatus.CONNECTION_WEAK

                                            else -> equipmentStatus
                                        }

                                    else -> equipmentStatus
                                },
                                payload = repeater
                            )
                        }
                    }
                }
            )
            // Goes through `setConfiguration` so that `initialLocalNetworkState` is also recorded.
            setConfiguration(
                playerMapper(useCase.getPlayerEquipment(boxId, playerId))
            )
            // Called after the configuration is set, because `startRemoteDiscovery` does nothing
            // while `_configuration` is null.
            startRemoteDiscovery()
            setDone()
        }
    }

    // endregion

    // region poll

    override suspend fun poll(firstPolling: Boolean) {
        // `coroutineScope` suspends `poll` until the launched child finishes collecting.
        coroutineScope {
            launch {
                // Passes the child coroutine's context so that network failures are reported
                // against that coroutine.
                pollPlayer(firstPolling, coroutineContext)
            }
        }
    }

    private suspend fun pollPlayer(firstPolling: Boolean, context: CoroutineContext) {
        // `firstPolling` is forwarded unchanged to the use case.
        useCase.playerFlow(boxId, playerId, firstPolling)
            .map(playerMapper::invoke)
            .map { evlevelServiceEquipment ->
                val networkState =
                    _configuration.value?.localNetworkState ?: Equipment.Player.LocalNetworkState.Idle
                evlevelServiceEquipment.copy(localNetworkState = networkState)
            }
            .onEach {
                _configuration.value = it
            }
            .retryWhenNetworkFail { throwable, _ ->
                silentErrorHandler.handleException(context, throwable)
            }
            .catch { throwable ->
                Log.e("PlayerViewModel", "Polling Error: " + throwable.message)
            }
            .collect()
    }

    // endregion

    // region event

    sealed class Route {
        data object Back : Route()
        data class AppInstall(val appType: BrandApplicationType) : Route()
        /**
         * `details` is null when no configuration or payload is loaded yet.
         */
        data class Info(val boxId: String, val playerId: Int, val details: Player.Details?) : Route()
        data class RemoteControl(val discoveryResult: RemoteDiscoveryResult?) : Route()
        data class StartApp(val intent: Intent) : Route()
    }

    sealed interface Confirm {
        data object Forget : Confirm
        data object CantForget : Confirm
        data object Reboot : Confirm
    }

    fun onForgetClicked() {
        // Forgetting is offered only for a DISCONNECTED player. A missing configuration also gives
        // `CantForget`.
        _confirm.value = if (_configuration.value?.status == EquipmentStatus.DISCONNECTED) {
            Confirm.Forget
        } else {
            Confirm.CantForget
        }
    }

    fun onOtherInformation() {
        _goTo.value = Route.Info(
            boxId = boxId,
            playerId = playerId,
            details = _configuration.value?.payload?.details
        )
    }

    fun onRebootClicked() {
        _confirm.value = Confirm.Reboot
    }

    fun onRecordsButtonClicked() {
        // Does nothing until a configuration exists. With the TV app available it uses the records
        // deep link, falling back to the store intent; otherwise it routes to installing
        // `tvAppType`.
        _configuration.value?.let { playerEquipement ->
            _goTo.value =
                if (playerEquipement.isTvAppAvailable) {
                    Route.StartApp(
                        intent = useCase.brandAppsRepository.getDeepLink(
                            BrandAppLink.Tv.ShowRecords
                        )
                            ?: useCase.brandAppsRepository.getStoreIntent(BrandAppInfo.Type.TV)
                    )
                } else {
                    Route.AppInstall(playerEquipement.tvAppType)
                }
        }
    }

    fun onRemoteControlButtonClicked() {
        _configuration.value?.let { evlevelServiceEquipment ->
            when (evlevelServiceEquipment.localNetworkState) {
                // A foreground wait is already pending, so repeated clicks are ignored.
                Equipment.Player.LocalNetworkState.Searching -> {
                    // nothing to do, discovery in progress, must wait
                }

                // Discovery is already running, so the click only waits for the existing job.
                Equipment.Player.LocalNetworkState.SearchingBackground -> waitForRemote()
                is Equipment.Player.LocalNetworkState.Done -> goToRemote()
                else -> {
                    // Covers the remaining states: discovery is restarted, then awaited.
                    startRemoteDiscovery()
                    waitForRemote()
                }
            }
        }
    }
    // endregion

    // region action

    private lateinit var initialLocalNetworkState: Equipment.Player.LocalNetworkState

    /**
     * Holds the latest discovery. It is cancelled when discovery restarts and joined by
     * `waitForRemote`.
     */
    private var discoveryJob: Job? = null

    /**
     * Lance en tâche de fond la recherche du récepteur de télécommande du player,
     * en annulant la recherche précédente.
     */
    fun startRemoteDiscovery() {
        // The state captured here, before launch, decides the branch below. The live value is
        // switched to SearchingBackground first.
        _configuration.value?.let { evlevelServiceEquipment ->

            discoveryJob?.cancel()
            discoveryJob = viewModelScope.launch(errorHandler) {
                _configuration.value?.let {
                    _configuration.value = it.copy(
                        localNetworkState = Equipment.Player.LocalNetworkState.SearchingBackground
                    )
                }

                // Fallback supplies an IP, and any other unlisted state gives null. Idle reloads
                // the whole screen, whose `load` starts discovery again. Offline is written back
                // and discovery stops.
                val ip = when (val localNetworkState = evlevelServiceEquipment.localNetworkState) {
                    is Equipment.Player.LocalNetworkState.Fallback ->
                        localNetworkState.ip

                    is Equipment.Player.LocalNetworkState.Idle -> {
                        load()
                        return@launch
                    }

                    is Equipment.Player.LocalNetworkState.Offline -> {
                        _configuration.value?.let {
                            _configuration.value = it.copy(localNetworkState = localNetworkState)
                        }
                        return@launch
                    }

                    else -> {
                        null
                    }
                }

                // Whatever `findRemoteReceiver` returns is mapped and stored as Done. A null IP is
                // passed through as is.
                _configuration.value?.let { configuration ->
                    _configuration.value = configuration.copy(
                        localNetworkState = Equipment.Player.LocalNetworkState.Done(
                            remoteMapper(remoteUseCase.findRemoteReceiver(boxId, ip))
                        )
                    )
                }
            }
        }
    }

    fun onConfirm(confirmation: Confirm) {
        when (confirmation) {
            Confirm.Forget ->
                _configuration.value?.let { evlevelServiceEquipment ->
                    viewModelScope.launch(errorHandler) {
                        // If `lanIds` is null the forget call is skipped, but the screen still
                        // navigates back.
                        evlevelServiceEquipment.payload!!
                            .lanIds
                            ?.let {
                                useCase.forgetPlayers(boxId, it)
                            }
                        _goTo.value = Route.Back
                    }
                    // The click is recorded as soon as the coroutine is launched, not after the
                    // forget call finishes.
                    statsUseCase.repository.onClick(arrayOf("playerForget"))
                }

            Confirm.Reboot -> {
                viewModelScope.launch(errorHandler) {
                    // If `reboot` throws, the status stays unchanged and no Back event is sent.
                    useCase.playerRepo.reboot(boxId, playerId)
                    _configuration.value?.let { configuration ->
                        _configuration.value = configuration.copy(status = EquipmentStatus.REBOOTING)
                    }
                    _goTo.value = Route.Back
                }
                statsUseCase.repository.onClick(arrayOf("playerReboot"))
            }

            Confirm.CantForget -> Unit // nothing to do
        }
    }

    fun setConfiguration(configuration: Equipment.Player) {
        _configuration.value = configuration
        // Recorded so that `goToRemote` can restore this state later.
        initialLocalNetworkState = configuration.localNetworkState
    }

    fun waitForRemote() {
        _configuration.value?.let {
            // The Searching state makes `onRemoteControlButtonClicked` ignore further clicks
            // during the wait.
            _configuration.value = it.copy(localNetworkState = Equipment.Player.LocalNetworkState.Searching)
        }
        viewModelScope.launch(errorHandler) {
            // Returns at once when no job exists or it has already finished. Otherwise it suspends
            // until discovery completes or is cancelled.
            discoveryJob?.join()
            goToRemote()
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen label is always "playerDetails", whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "playerDetails")
    }

    // endregion
}
