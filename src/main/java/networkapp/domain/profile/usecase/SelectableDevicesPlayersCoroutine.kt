/*
 * Fetches the players of the given box from playerRepository.
 */
package networkapp.domain.profile.usecase

internal suspend fun ProfileManagementUseCase.selectableDevicesPlayersCoroutine(boxId: String) = playerRepository.getPlayers(boxId)
