/*
 * Reports a box as online only when its main line connection state is UP.
 */
package networkapp.domain.equipment.usecase

import networkapp.domain.network.model.MainLineConnectionStatus

suspend fun ServerUseCase.isOnline(boxId: String): Boolean =
    networkRepo.getMainLineConnectionStatus(boxId).state == MainLineConnectionStatus.State.UP
