/*
 * Exposes refreshBoxName as a suspending extension, passing boxId through unchanged.
 */
package common.domain.box.usecase

suspend fun BoxStatusUseCase.refreshBoxNameBlock(boxId: String) {
    refreshBoxName(boxId)
}
