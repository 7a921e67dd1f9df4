/*
 * Maps an optional Equipment to the reboot button model shown for an access point. Players get an
 * icon and a mode from PlayerToRebootButtonModeMapper, and cameras keep a text but are always
 * GONE. Phones, repeaters, servers and null get a disabled, GONE button with the empty string
 * text.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPointUi
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus

class EquipmentToActionButton : Function1<Equipment?, AccessPointUi.RebootButton> {

    /**
     * Created once per instance and reused for every Player passed to invoke.
     */
    val playerRebootMapper = PlayerToRebootButtonModeMapper()

    /**
     * Only players and cameras can be enabled, and only while their status is CONNECTED. With no
     * else branch, this expression compiles only while these cases cover every Equipment.
     */
    override fun invoke(equipment: Equipment?): AccessPointUi.RebootButton = when (equipment) {
        is Equipment.Player -> AccessPointUi.RebootButton(
            iconRes = R.drawable.ic_retry,
            textRes = R.string.reboot_player,
            mode = playerRebootMapper(equipment),
            isEnabled = equipment.status == EquipmentStatus.CONNECTED,
        )

        is Equipment.Camera -> AccessPointUi.RebootButton(
            iconRes = null,
            textRes = R.string.reboot,
            mode = AccessPointUi.RebootButton.Mode.GONE,
            isEnabled = equipment.status == EquipmentStatus.CONNECTED,
        )

        is Equipment.Phone,
        is Equipment.Repeater,
        is Equipment.Server,
        null,
        -> AccessPointUi.RebootButton(
            iconRes = null,
            textRes = R.string.empty_string,
            isEnabled = false,
            mode = AccessPointUi.RebootButton.Mode.GONE,
        )
    }
}
