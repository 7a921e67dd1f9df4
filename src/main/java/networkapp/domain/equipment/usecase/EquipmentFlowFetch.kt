/*
 * Gives the periodic equipment flow its per-tick fetch via getEquipments.
 */
package networkapp.domain.equipment.usecase

internal suspend inline fun EquipmentUseCase.fetchEquipments(boxId: String) = getEquipments(boxId)
