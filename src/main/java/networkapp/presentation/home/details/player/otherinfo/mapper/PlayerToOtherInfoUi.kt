/*
 * Turns a player's details into the rows of the "other info" list, in a fixed order: firmware
 * version, serial, MAC and uptime. The firmware, serial and uptime rows are left out when their
 * value is null. The MAC row is always present and shows "-" when no MAC is known. Uptime is
 * turned into a label by LongToDateLabel.
 */
package networkapp.presentation.home.details.player.otherinfo.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.common.mapper.LongToDateLabel
import networkapp.presentation.home.details.common.model.OtherInfoItem
import networkapp.presentation.home.details.common.model.OtherInfoSimpleTextItem
import networkapp.presentation.home.details.player.details.model.Player

class PlayerToOtherInfoUi(private val context: Context) : (Player.Details) -> List<OtherInfoItem> {

    /**
     * Created once per mapper instance and reused for each uptime conversion.
     */
    private val dateMapper = LongToDateLabel(context)

    override fun invoke(player: Player.Details): List<OtherInfoItem> {
        // Null entries mark the rows that are left out, and filterNotNull drops them while keeping
        // the order. For example, a player with only a serial set gives two rows: the serial, then
        // "-" for the MAC.
        return listOf(
            player.firmwareVersion?.let { text ->
                OtherInfoSimpleTextItem(R.string.equipment_version, context, value = text)
            },
            player.serial?.let { text ->
                OtherInfoSimpleTextItem(R.string.equipment_serial, context, value = text)
            },
            OtherInfoSimpleTextItem(R.string.equipment_mac, context, value = player.mac ?: "-"),
            player.uptimeMs?.let {
                OtherInfoSimpleTextItem(
                    R.string.equipment_up_duration,
                    context,
                    dateMapper(it.toLong())
                )
            }
        ).filterNotNull()
    }
}
