/*
 * Fetches the box's LAN devices from lanRepository with the "pub" argument.
 */
package networkapp.domain.profile.usecase

internal suspend fun ProfileManagementUseCase.hostListCoroutine(boxId: String) = lanRepository.getDevices(boxId, "pub")
