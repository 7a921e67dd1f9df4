/*
 * Keeps a box's equipment list and WAN connection state as state flows, and sends analytics counts
 * and user properties as they change. At creation it publishes a list built from local preferences
 * (the gateway plus an optional offline phone), then a list fetched through the use case. After
 * that, poll runs equipment and connection polling side by side. Every new list goes through
 * refreshDevices, which compares it with the list published before it and sends most statistics
 * only when their value differs. The connection flow sets the WAN media user property only while
 * the previous state is still UNKNOWN.
 */
package networkapp.presentation.home.common.viewmodel

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsListValue
import common.domain.box.model.BoxCapabilities
import common.domain.debugging.usecase.BugtrackingUseCase
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import networkapp.data.device.mapper.ServerModelToDomain
import networkapp.domain.analytics.home.main.usecase.AnalyticsHomeUseCase
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.domain.equipment.model.Player
import networkapp.domain.equipment.model.Server
import networkapp.domain.equipment.usecase.EquipmentUseCase
import networkapp.domain.equipment.usecase.equipmentFlow
import networkapp.domain.equipment.usecase.getEquipments
import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.domain.network.usecase.WanUseCase
import networkapp.presentation.common.mapper.EquipmentsToPresentation
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.common.model.ConnectionState
import networkapp.presentation.home.details.player.details.model.Player as PlayerModel
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.home.mappers.ConnectionStateToUiMapper
import networkapp.domain.equipment.model.Equipment as DomainEquipment

/**
 * Statistics depend on the order of calls to refreshDevices, since each call is compared against
 * whatever list the previous call published.
 */
class EquipmentViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: EquipmentUseCase,
    private val wanUseCase: WanUseCase,
    private val statsUseCase: AnalyticsHomeUseCase,
    private val repeaterStatsUseCase: AnalyticsRepeaterUseCase,
    private val bugTrackingUseCase: BugtrackingUseCase,
) : PollingViewModel() {

    /**
     * Read from the navigation arguments and used as the key for every preferences, use-case and
     * polling call.
     */
    private val boxId by argument<String>()

    /**
     * Starts at UNKNOWN, and pollConnectionStatus relies on that to detect its first emission.
     */
    private val _connectionStateChannel = MutableStateFlow(ConnectionState.UNKNOWN)
    val connectionStateChannel = _connectionStateChannel.asStateFlow()

    /**
     * Starts empty, so the first refreshDevices call compares against an empty list.
     */
    private val _devicesChannel = MutableStateFlow<List<Equipment>>(emptyList())
    val devicesChannel = _devicesChannel.asStateFlow()

    init {
        setLoading()

        // Equipments known locally, shown before the first fetch
        val preferences = useCase.serverUseCase.serverRepo.preferences
        // Both lookups read stored preferences, so a list can be shown before any network answer.
        val box = preferences.getBox(boxId)
        val configuration = preferences.loadBoxConfiguration(boxId)
        val status = DomainEquipment.Status.CONNECTED
        // The capabilities are all false and the last two fields null, because nothing has been
        // fetched yet.
        val serverInit = DomainEquipment.Gateway.Server(
            boxId,
            status,
            Server(
                configuration.evlevelUid,
                ServerModelToDomain.invoke(box, configuration.boxModel),
                BoxCapabilities(false, false, false),
                null,
                null
            )
        )
        // The phone entry is added only when the phone is marked as displayed for this box;
        // listOfNotNull then drops the null otherwise.
        val phoneInit = if (useCase.phoneRepo.isPhoneDisplayed(boxId)) {
            DomainEquipment.Phone.Offline(
                "x-equipment-phone",
                useCase.phoneUseCase.getPhoneCapabilities()
            )
        } else {
            null
        }
        val offlineEquipments = EquipmentsToPresentation().invoke(listOfNotNull(serverInit, phoneInit))

        // canBeNotify is false here, so loading is not marked done and the equipment, player,
        // repeater and camera counts are sent even when they are zero.
        viewModelScope.launch(errorHandler) {
            refreshDevices(equipments = offlineEquipments, canBeNotify = false)
        }

        // This list replaces the local one and, with canBeNotify true, sends only the statistics
        // that differ from the list published before it.
        viewModelScope.launch(errorHandler) {
            val equipmentsInit = EquipmentsToPresentation().invoke(useCase.getEquipments(boxId))
            refreshDevices(equipments = equipmentsInit, canBeNotify = true)
        }
    }

    /**
     * coroutineScope returns only when both polls have ended, and the two run concurrently.
     */
    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            launch { pollEquipments(firstPolling) }
            launch { pollConnectionStatus(firstPolling) }
        }
    }

    /**
     * Errors that get past retryWhenNetworkFail are only logged, which ends this collection.
     */
    private suspend fun pollConnectionStatus(firstPolling: Boolean) {
        val mapper = ConnectionStateToUiMapper()
        wanUseCase.mainLineConnectionStatusStateFlow(boxId, firstPolling)
            .retryWhenNetworkFail { t, _ -> onPollingError(t) }
            .catch { e ->
                Log.w("EquipmentViewModel", "Connection Status Error: ${e.message}")
            }
            .collect { status ->
                val previousConnectionState = _connectionStateChannel.value
                // The previous value is read before emitting; otherwise the UNKNOWN check below
                // would see the new state.
                _connectionStateChannel.emit(mapper.invoke(status.state))
                // This also fires again if the mapper turns a status into UNKNOWN, because the
                // check looks only at the stored state.
                if (previousConnectionState == ConnectionState.UNKNOWN) {
                    // First fetch, update user property
                    statsUseCase.repository.setUserProperty(
                        when (status.state) {
                            // DOWN wins over the media: a DOWN line on FTTH gives "down", while an
                            // up line on VDSL gives "xdsl".
                            MainLineConnectionStatus.State.DOWN -> "down"
                            else -> when (status.media) {
                                MainLineConnectionStatus.Media.ADSL -> "xdsl"
                                MainLineConnectionStatus.Media.VDSL -> "xdsl"
                                MainLineConnectionStatus.Media.XDSL -> "xdsl"
                                MainLineConnectionStatus.Media.FTTH -> "ftth"
                                MainLineConnectionStatus.Media.BACKUP_4G -> "backup_4g"
                                MainLineConnectionStatus.Media.ETHERNET -> "ethernet"
                                MainLineConnectionStatus.Media.UNKNOWN -> "unknown"
                            }
                        },
                        "wan_media"
                    )
                }
            }
    }

    /**
     * Each polled domain list is mapped and passed to refreshDevices with canBeNotify true, so
     * every poll result is diffed against the previous one.
     */
    private suspend fun pollEquipments(firstPolling: Boolean) {
        val presentation = EquipmentsToPresentation()
        useCase.equipmentFlow(boxId, firstPolling)
            .transform { equipments ->
                emit(presentation.invoke(equipments))
            }
            .onEach { equipments ->
                refreshDevices(equipments = equipments, canBeNotify = true)
            }
            .retryWhenNetworkFail { t, _ -> onPollingError(t) }
            .catch { e ->
                Log.w("EquipmentViewModel", "Polling Error: ${e.message}")
            }
            .collect()
    }

    suspend fun refreshDevices(
        equipments: List<Equipment>,
        canBeNotify: Boolean,
    ) {
        // Copied before the emit below replaces the value, and kept as the baseline for every
        // comparison in this call.
        val oldEquipments = ArrayList(_devicesChannel.value)
        _devicesChannel.emit(equipments)
        // Only lists that come from a fetch or a poll end the loading state.
        if (canBeNotify) setDone()

        // The predicate is always true, so this counts every equipment in the list.
        sendCountStatForOnlineDevices(
            canBeNotify,
            equipments,
            oldEquipments,
            { true }
        ) {
            statsUseCase.setEquipmentCount(it)
        }

        sendCountStatForOnlineDevices(
            canBeNotify,
            equipments,
            oldEquipments,
            { it is Equipment.Player }
        ) {
            statsUseCase.setPlayerCount(it)
        }

        sendCountStatForOnlineDevices(
            canBeNotify,
            equipments,
            oldEquipments,
            { it is Equipment.Repeater }
        ) {
            statsUseCase.setRepeaterCount(it)
        }

        sendCountStatForOnlineDevices(
            canBeNotify,
            equipments,
            oldEquipments,
            { it is Equipment.Camera }
        ) {
            statsUseCase.setCameraCount(it)
        }

        // The phone count skips the canBeNotify rule and is sent only on a change. On the local
        // pass, a displayed phone goes from 0 to 1 and sends 1.
        hasChanged(
            oldEquipments,
            equipments,
            { it is Equipment.Phone }
        ) {
            statsUseCase.setPhoneCount(it)
        }

        // Only the first server of each list is compared.
        val oldServer = oldEquipments.filterIsInstance<Equipment.Server>().firstOrNull()
        val newServer = equipments.filterIsInstance<Equipment.Server>().firstOrNull()

        val oldStorageDeviceCount = oldServer?.payload?.details?.storage?.storageDevices
        // Sent only when the new server reports a non-null value that differs from the old one.
        // Going from 2 to null sends nothing.
        val newStorageDeviceCount =
            newServer?.payload?.details?.storage?.storageDevices?.let { storageDevices ->
                if (oldStorageDeviceCount != storageDevices) storageDevices else null
            }
        newStorageDeviceCount?.let {
            statsUseCase.repository.setUserProperty(it, "number_partition")
        }

        // A null old server or old version counts as different, so the first non-null firmware
        // version is always sent.
        newServer?.payload?.details?.firmwareVersion?.takeIf { firmwareVersion ->
            val oldFirmwareVersion = oldServer?.payload?.details?.firmwareVersion
            firmwareVersion != oldFirmwareVersion
        }?.let { firmwareVersion ->
            statsUseCase.repository.setUserProperty(firmwareVersion, "evlevel_server_version")
        }

        val oldRepeaters = oldEquipments.filterIsInstance<Equipment.Repeater>()
        val newRepeaters = equipments.filterIsInstance<Equipment.Repeater>()

        // With no repeaters in the new list nothing is sent, even if repeaters were there before.
        if (newRepeaters.isNotEmpty()) {
            fun sendForRepeaters(
                predicate: (Equipment.Repeater) -> Boolean,
                consumer: (Boolean) -> Unit,
            ) {
                sendAny(oldRepeaters, newRepeaters, predicate, consumer)
            }

            sendForRepeaters(
                { it.payload.ledStatus == Repeater.LedStatus.ON },
                repeaterStatsUseCase::setHasLedEnabledRepeaters
            )
            sendForRepeaters(
                { it.payload.warnings.any { repeaterWarning -> repeaterWarning is Repeater.Warning.TooClose } },
                repeaterStatsUseCase::setHasTooCloseRepeaters
            )
            sendForRepeaters(
                { it.payload.isAbandoned },
                repeaterStatsUseCase::setHasAbandonedRepeater
            )
        }

        val oldPlayers = oldEquipments.filterIsInstance<Equipment.Player>()
        val newPlayers = equipments.filterIsInstance<Equipment.Player>()
        // Whole lists are compared, so a change in any player payload re-sends the models, not
        // only a change in count.
        if (oldPlayers != newPlayers) {
            val playerModels = newPlayers.map {
                when (it.payload.model) {
                    PlayerModel.Model.REVOLUTION -> Player.Type.REVOLUTION
                    PlayerModel.Model.MINI_4K -> Player.Type.MINI_4K
                    PlayerModel.Model.ONE -> Player.Type.ONE
                    PlayerModel.Model.DELTA -> Player.Type.DELTA
                    PlayerModel.Model.POP -> Player.Type.POP
                    PlayerModel.Model.UNKNOWN -> Player.Type.UNKNOWN
                }
            }
            // Models without a label are dropped: [ONE, POP] becomes ["playertv"], and [ONE] gives
            // an empty list.
            val analyticsList = AnalyticsListValue(
                ArrayList(playerModels.mapNotNull {
                    when (it) {
                        Player.Type.DELTA -> "devialet"
                        Player.Type.MINI_4K -> "mini4k"
                        Player.Type.POP -> "playertv"
                        Player.Type.REVOLUTION -> "revolution"
                        else -> null
                    }
                })
            )
            statsUseCase.repository.setUserProperty(analyticsList.value, "evlevel_player_model")
        }
    }

    /**
     * Passes the new count to the consumer only when it differs. For example, 2 players before and
     * 3 after sends 3, and 2 and 2 sends nothing.
     */
    private fun hasChanged(
        oldList: List<Equipment>,
        newList: List<Equipment>,
        predicate: (Equipment) -> Boolean,
        consumer: (Int) -> Unit,
    ) {
        val oldCount = oldList.count(predicate)
        val newCount = newList.count(predicate)
        if (oldCount != newCount) consumer(newCount)
    }

    /**
     * Sends the count unconditionally when canBeNotify is false, and otherwise only when the count
     * changed.
     */
    private fun sendCountStatForOnlineDevices(
        canBeNotify: Boolean,
        equipments: List<Equipment>,
        oldEquipments: List<Equipment>,
        predicate: (Equipment) -> Boolean,
        consumer: (Int) -> Unit,
    ) {
        if (!canBeNotify) {
            equipments.count(predicate).let {
                consumer(it)
            }
        } else {
            hasChanged(
                oldEquipments,
                equipments,
                predicate,
                consumer
            )
        }
    }

    /**
     * Reports whether any new repeater matches. It does this when that answer changed or when the
     * repeater count changed. For example, 1 matching out of 1 becoming 1 matching out of 2 still
     * sends true because the size differs.
     */
    private fun sendAny(
        oldEquipments: List<Equipment.Repeater>,
        newEquipments: List<Equipment.Repeater>,
        predicate: (Equipment.Repeater) -> Boolean,
        consumer: (Boolean) -> Unit,
    ) {
        val isOldLastDifferentOfNew = oldEquipments.any(predicate) != newEquipments.any(predicate)
        if (isOldLastDifferentOfNew || oldEquipments.size != newEquipments.size) {
            consumer(newEquipments.any(predicate))
        }
    }
}
