/*
 * Fetches the box's LAN devices from lanRepository with the "wifiguest" argument.
 */
package networkapp.domain.profile.usecase

internal suspend fun ProfileManagementUseCase.guestListCoroutine(boxId: String) = lanRepository.getDevices(boxId, "wifiguest")
