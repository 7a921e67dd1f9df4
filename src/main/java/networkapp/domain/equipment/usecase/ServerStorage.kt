/*
 * Gets a box's server storage by delegating directly to ServerUseCase.getServerStorage.
 */
package networkapp.domain.equipment.usecase

internal suspend fun ServerUseCase.serverStorage(
    boxId: String
) = getServerStorage(boxId)
