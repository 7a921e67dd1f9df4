/*
 * Builds a gateway Equipment entry for a server by running repository lookups concurrently inside
 * one coroutineScope. The server record, LCD config, storage and remote-shutdown check start in
 * parallel, while the warnings job waits on the storage and server results. The server's details
 * are then rebuilt from those results, and its status picks the equipment state. A failure in any
 * async child cancels the scope and is thrown from getServer.
 */
package networkapp.domain.equipment.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.domain.box.model.FirmwareVersion
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Server
import networkapp.domain.equipment.model.ServerLcdConfig
import networkapp.domain.firmware.model.FirmwareServerInfo
import networkapp.domain.user.model.UniverseCategory

suspend fun ServerUseCase.getServer(boxId: String): Equipment.Gateway.Server = coroutineScope {
    val serverAsync = async { getServerWithAnniversary(serverRepo, boxId) }
    val lcdConfigAsync = async { getLcdConfig(boxId) }
    val storageAsync = async { serverStorage(boxId) }
    val warningsAsync = async {
        val storage = storageAsync.await()
        val server = serverAsync.await()
        val displayInfo = storageRepository.appConfigRepository.getBoxAppSettings(boxId).serverStorageInfoDisplayed
        // getValue throws if the map has no HOME entry.
        val homeDisplayedCount = userBehaviorRepository.getCategoriesDisplayed().getValue(UniverseCategory.HOME)

        // The storage warning needs at least one device, the storage info flag unset and the HOME
        // category shown three or more times. The update warning needs firmware that is not up to
        // date.
        listOfNotNull<Server.Details.Warning>(
            storage.takeIf { it is Server.Details.Storage.Devices && it.deviceCount > 0 }
                ?.takeIf { displayInfo.not() && homeDisplayedCount >= 3 }
                ?.let { Server.Details.Warning.HasStorage },
            FirmwareServerInfo(server.model, server.infos?.firmwareVersion?.let(::FirmwareVersion))
                .takeUnless { firmwareUseCase.isUpToDate(it, null) }
                ?.let { Server.Details.Warning.HasUpdate },
        )
    }
    val canRemoteShutdownAsync = async { canRemoteShutdown(boxId) }

    // Details stay null when the fetched server has none. The LCD orientation is reported only for
    // Pop and Ultra models, as true when it is not STANDARD.
    val server = serverAsync.await().copy(details = serverAsync.await().details?.let {
        Server.Details(
            it.uptimeVal,
            it.extensions,
            it.status,
            it.ipv4,
            it.ipv6,
            lcdConfigAsync.await()?.isWifiKeyEnabled,
            when (serverAsync.await().model) {
                is Server.Model.Pop,
                is Server.Model.Ultra ->
                    lcdConfigAsync.await()?.run { orientation != ServerLcdConfig.Orientation.STANDARD }

                else -> null
            },
            storageAsync.await(),
            warningsAsync.await().toList(),
            canShutdownRemotely = canRemoteShutdownAsync.await(),
        )
    })

    // A null status, including one caused by null details, maps to UNKNOWN.
    Equipment.Gateway.Server(
        id = server.id,
        state = when (server.details?.status) {
            Server.Status.UP -> Equipment.Status.CONNECTED
            Server.Status.DOWN -> Equipment.Status.INTERNET_DOWN
            Server.Status.REBOOTING -> Equipment.Status.REBOOTING
            Server.Status.UPDATING -> Equipment.Status.UPDATING
            null             -> Equipment.Status.UNKNOWN
        },
        payload = server,
    )
}
