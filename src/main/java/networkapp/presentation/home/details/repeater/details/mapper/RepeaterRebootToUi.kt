/*
 * Builds the repeater's reboot button from a fixed label, the retry icon and the "Repeater-Reboot"
 * identifier, and passes canReboot through as its last field.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

class RepeaterRebootToUi : (Boolean) -> EquipmentHeaderDetailsUi.ActionButton {
    override fun invoke(canReboot: Boolean): EquipmentHeaderDetailsUi.ActionButton = EquipmentHeaderDetailsUi.ActionButton(
            R.string.reboot_repeater,
            R.drawable.ic_retry,
            "Repeater-Reboot",
            canReboot
    )
}
