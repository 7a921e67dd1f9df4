/*
 * Returns the level 2 identifier's value string as the MAC, unchanged and unformatted.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device

object Level2ToMac : (Device.Level2Identifier) -> String {
    override fun invoke(l2id: Device.Level2Identifier): String {
        return l2id.value
    }
}
