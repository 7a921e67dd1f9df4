/*
 * Maps a block or unblock confirmation to its title string. Block titles split on reactivate.
 */
package networkapp.presentation.device.block.mappers

import fr.evlevel.lib.ui.core.model.ParametricStringUi

import networkapp.presentation.device.block.model.BlockConfirmation

class BlockConfirmationToTitle : (BlockConfirmation) -> ParametricStringUi {
    /**
     * The when covers every subtype of the sealed interface, so a new subtype will not compile
     * until it is handled here.
     */
    override fun invoke(confirmation: BlockConfirmation): ParametricStringUi = when (confirmation) {
        is BlockConfirmation.Block -> {
            if (confirmation.reactivate) {
                BlockReactivateTitle(confirmation)
            } else {
                BlockTitle(confirmation)
            }
        }
        is BlockConfirmation.Unblock -> {
            UnblockTitle(confirmation)
        }
    }
}
