/*
 * Maps a presentation box update state to the string resource id of its description, or to null
 * once the update is done, so callers must handle a missing description.
 */
package common.presentation.update.auto.mapper

import common.presentation.common.model.BoxType.Supported
import common.presentation.update.auto.model.BoxUpdate
import fr.evlevel.network.R

class BoxUpdateToDesc : (BoxUpdate) -> Int? {

    override fun invoke(boxUpdate: BoxUpdate): Int? =
        when (boxUpdate) {
            is BoxUpdate.NeedsUpdate -> when (boxUpdate.canBeDelayed) {
                true -> R.string.box_update_description
                false -> R.string.box_update_description_unskippable
            }
            is BoxUpdate.Updating.Waiting -> when (boxUpdate.boxType) {
                // Ultra is matched by type, so every Ultra variant shares the Pop text; unlisted
                // types get the generic text.
                Supported.Pop, is Supported.Ultra -> R.string.server_reboot_rebooting_desc_pop
                Supported.Delta -> R.string.server_reboot_rebooting_desc_delta
                else -> R.string.server_reboot_rebooting_desc_others
            }
            is BoxUpdate.Updating.Done -> null
        }

}
