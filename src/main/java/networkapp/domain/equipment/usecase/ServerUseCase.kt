/*
 * Reads a box server's state and carries out its settings and power actions. Each method takes a
 * box id and passes it on to the injected repositories, so the class keeps no state of its own.
 * Reads either fall back to a default on failure or let the error through, depending on the
 * method. shutdown sends the power-off command and then records the shut-down wake state.
 * waitForShutdown reuses isOnline as its probe, and waitOnReboot builds a new BoxRebootUseCase on
 * every call.
 */
package networkapp.domain.equipment.usecase

import android.content.Intent

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.box.repository.BoxPowerManagementRepositoryImpl
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink.Download.ShowPath
import common.domain.apps.model.BrandAppLink.Download.StartApp
import common.domain.box.model.BoxWakeState
import common.domain.box.model.MinApiVersions
import common.domain.box.usecase.BoxRebootUseCase

import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.core.extension.lifecycle.periodicEmit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.device.repository.ServerRepositoryImpl
import networkapp.data.network.repository.WanRepositoryImpl
import networkapp.data.standby.repository.StandByRepositoryImpl
import networkapp.data.storage.repository.StorageRepositoryImpl
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.model.Partition
import networkapp.domain.equipment.model.Server
import networkapp.domain.equipment.model.ServerLcdConfig
import networkapp.domain.firmware.usecase.FirmwareUseCase
import networkapp.domain.network.model.MainLineConnectionStatus

/** Use case related to server settings. */
class ServerUseCase(
    val serverRepo: ServerRepositoryImpl,
    val networkRepo: WanRepositoryImpl,
    val lanRepo: LanRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    val storageRepository: StorageRepositoryImpl,
    val userBehaviorRepository: UserBehaviorRepositoryImpl,
    val brandAppsRepository: BrandApplicationRepositoryImpl,
    val wakeStateRepository: BoxWakeRepositoryImpl,
    val standByRepository: StandByRepositoryImpl,
    val powerManagementRepository: BoxPowerManagementRepositoryImpl,
    val firmwareUseCase: FirmwareUseCase
) {
    // Polls the server every 3 seconds; a failed poll ends the flow with its error
    fun serverFlow(boxId: String, initialDelay: Boolean) =
        flow { periodicEmit(3000L, initialDelay, { throw it }) { getServer(boxId) } }

    // Polls the devices connected to the server every 3 seconds; a failed poll emits null
    fun connectedDevicesFlow(initialDelay: Boolean, boxId: String) =
        flow<List<Device>?> { connectedDevicesFlowCollector(this, initialDelay, boxId) }

    // The host and guest devices whose access point is the server
    suspend fun getConnectedDevices(boxId: String): List<Device> = coroutineScope { connectedDevices(this@ServerUseCase, boxId) }

    // LCD configuration, or null when it can't be fetched
    internal suspend fun getLcdConfiguration(boxId: String): ServerLcdConfig? = try {
        serverRepo.getLcdConfig(boxId)
    } catch (e: Exception) {
        null
    }

    /**
     * Models listed in BOX_MODELS_WITHOUT_STORAGE report Unsupported without querying storage.
     * Other models report how many entries the storage list has, including UNKNOWN-type ones that
     * getStoragePartitions filters out.
     */
    internal suspend fun getServerStorage(boxId: String): Server.Details.Storage =
        if (boxRepository.getBox(boxId).model in EquipmentUseCase.BOX_MODELS_WITHOUT_STORAGE) {
            Server.Details.Storage.Unsupported
        } else {
            Server.Details.Storage.Devices(storageRepository.getStorageList(boxId).size)
        }

    // Any failure while reaching the box counts as offline
    internal suspend fun isOnline(boxId: String): Boolean = try {
        // The coroutineScope makes failures inside the status call surface here, so the catch
        // below turns them into false.
        coroutineScope { networkRepo.getMainLineConnectionStatus(boxId).state == MainLineConnectionStatus.State.UP }
    } catch (e: Exception) {
        false
    }

    // Needs a standby capable API, suspend support and a known wake-on-LAN id
    internal suspend fun isRemoteShutdownAvailable(boxId: String): Boolean {
        // A null apiVersion or one below STANDBY returns false before any standby request is made.
        boxRepository.getBox(boxId).apiVersion?.takeIf { it >= MinApiVersions.STANDBY } ?: return false
        // Thanks to the short-circuit, the wake-on-LAN id is only looked up once suspend is known
        // to be available.
        return standByRepository.getStandbyStatus(boxId).isSuspendAvailable &&
            wakeStateRepository.getBoxWopSid(boxId) != null
    }

    /**
     * When the download app is installed, a label deep-links to that partition and a null label
     * just starts the app. A missing deep link falls back to the store intent, as does an app that
     * isn't installed.
     */
    fun getShowPartitionAppIntent(boxId: String, label: String?): Intent? {
        val type = BrandAppInfo.Type.DOWNLOAD
        val app = brandAppsRepository.getApp(type)
        return if (app.isInstalled) {
            brandAppsRepository.getDeepLink(
                if (label != null) ShowPath(boxId, label) else StartApp(boxId)
            ) ?: brandAppsRepository.getStoreIntent(type)
        } else {
            brandAppsRepository.getStoreIntent(type)
        }
    }

    /**
     * sortedBy is stable, so the last sort is the primary key: type, then diskId, then label. For
     * example, (disk 1 "b"), (disk 0 "z"), (disk 1 "a") of one type end up as z, a, b.
     */
    suspend fun getStoragePartitions(boxId: String) = storageRepository.getStorageList(boxId)
        .filter { it.type != Partition.Type.UNKNOWN }
        .sortedBy { it.label }
        .sortedBy { it.diskId }
        .sortedBy { it.type }

    /**
     * A null argument keeps the current value, and copy preserves every other field of the fetched
     * config. For example, with current STANDARD and Wi-Fi key on, passing (null, true) writes
     * UPSIDE_DOWN with the Wi-Fi key still on. Unlike getLcdConfiguration, a failed read here
     * throws.
     */
    suspend fun setLcdConfiguration(boxId: String, isWifiKeyEnabled: Boolean?, isOrientationFlipped: Boolean?) {
        val current = serverRepo.getLcdConfig(boxId)
        val enableWifi = isWifiKeyEnabled ?: current.isWifiKeyEnabled
        val orientation = when (isOrientationFlipped) {
            true -> ServerLcdConfig.Orientation.UPSIDE_DOWN
            false -> ServerLcdConfig.Orientation.STANDARD
            null -> current.orientation
        }
        serverRepo.setLcdConfig(boxId, current.copy(orientation = orientation, isWifiKeyEnabled = enableWifi))
    }

    suspend fun shutdown(boxId: String) {
        // The service is built from the stored configuration for this box.
        EvlevelOsService.get(powerManagementRepository.configRepository.loadBoxConfiguration(boxId))
            .shutdown()
            .exec()
        // This runs only after exec returns, so a failed shutdown command leaves the wake state
        // unchanged.
        wakeStateRepository.setBoxWakeState(boxId, BoxWakeState.SHUT_DOWN)
    }

    // Once the reboot is sent: the box rebooting, then connected again (the reboot screen's use case)
    fun waitOnReboot(boxId: String) = BoxRebootUseCase(
        powerManagementRepository, boxRepository, BoxDiscoveryRepositoryImpl(serverRepo.preferences)
    ).waitOnReboot(boxId)

    // Polls every 3 seconds until the box stops answering
    suspend fun waitForShutdown(boxId: String) {
        // Each probe is capped at 3 s, and a timeout yields null, which ends the loop just as
        // false does. An answering box costs up to 6 s per round: a 3 s probe plus a 3 s delay.
        while (withTimeoutOrNull(3000L) { isOnline(boxId) } == true) delay(3000L)
    }
}
