/*
 * Reports whether a box can be shut down remotely by delegating to ServerUseCase's availability
 * check.
 */
package networkapp.domain.equipment.usecase

internal suspend fun ServerUseCase.canRemoteShutdown(boxId: String) = isRemoteShutdownAvailable(boxId)
