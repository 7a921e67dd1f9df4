/*
 * Fetches a box's LCD configuration by forwarding its id to ServerUseCase.
 */
package networkapp.domain.equipment.usecase

internal suspend fun ServerUseCase.getLcdConfig(boxId: String) = getLcdConfiguration(boxId)
