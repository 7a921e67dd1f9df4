package networkapp.domain.equipment.usecase

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Equipment.Gateway.Server

suspend fun EquipmentUseCase.getEquipments(boxId: String): List<Equipment> = coroutineScope {

    // All five loads start at once. coroutineScope returns only after every child ends, and an
    // exception from any child cancels the others.
    val getServer: Deferred<Server?> = async { serverUseCase.getServer(boxId) }
    val getPlayerList: Deferred<List<Equipment>?> = async { loadPlayerList(boxId) }
    val getRepeaterList: Deferred<List<Equipment>?> = async { loadRepeaterList(boxId) }
    val getPhone: Deferred<List<Equipment>?> = async { phoneList(boxId) }
    val getCamera: Deferred<List<Equipment>?> = async { cameraList(boxId) }

    // Lists that failed to load are null and skipped
    val equipmentsResultDeferred: List<List<Equipment>> = listOfNotNull(
        getPlayerList.await(),
        getRepeaterList.await(),
        getPhone.await(),
        getCamera.await(),
    )

    val equipments: List<Equipment> = equipmentsResultDeferred.flatten()

    val server = listOfNotNull(getServer.await())

    // The server, when present, comes first. Awaiting the same Deferred again returns its stored
    // result without reloading.
    server + overrideStatusIfNeeded(getServer.await(), equipments)
}
