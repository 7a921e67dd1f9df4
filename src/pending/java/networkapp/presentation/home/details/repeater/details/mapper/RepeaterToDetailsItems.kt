package networkapp.presentation.home.details.repeater.details.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.SwitchListItem
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem
import networkapp.presentation.home.details.repeater.details.model.ConnectedDevicesItem
import networkapp.presentation.home.details.repeater.details.model.EnableLedItem
import networkapp.presentation.home.details.repeater.details.model.InfoHeaderItem
import networkapp.presentation.home.details.repeater.details.model.LocationItem
import networkapp.presentation.home.details.repeater.details.model.OtherInfoItem
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.details.repeater.details.model.SettingsHeaderItem
import networkapp.presentation.home.details.repeater.details.model.TypeItem

class RepeaterToDetailsItems(private val context: Context) : (Repeater) -> List<EquipmentDetailsItem> {

    private val connectionItemMapper = RepeaterNetworkConnectionToItem()

    /**
     * Rows in display order: information section, connection, other info, then settings. Type
     * codes match the player details: 0 for headers, 8 for info rows, 12 for other info. A null
     * location shows "-". Null and empty locations both get the warning icon; otherwise 0 is
     * passed instead of a drawable. The LED switch is checked only for ON and is disabled only
     * while SETTLING.
     */
    override fun invoke(repeater: Repeater): List<EquipmentDetailsItem> = listOf(
        InfoHeaderItem(
            type = 0,
            title = context.getString(R.string.equipment_information),
            hasDivider = true
        ),
        TypeItem(
            type = 8,
            title = context.getString(R.string.equipment_type),
            value = context.getString(R.string.equipment_type_repeater),
            hasDivider = false
        ),
        repeater.locationName.let { location ->
            LocationItem(
                title = context.getString(R.string.equipment_location),
                infoDrawable = if (location.isNullOrEmpty()) R.drawable.ic_warning else 0,
                value = location ?: "-"
            )
        },
        // Connection
        connectionItemMapper(repeater),
        ConnectedDevicesItem(
            type = 8,
            title = context.getString(R.string.equipment_connected_devices),
            value = repeater.connectedDevices.toString(),
            hasDivider = true
        ),
        OtherInfoItem(
            type = 12,
            value = null,
            title = context.getString(R.string.equipment_other),
            hasDivider = true
        ),
        SettingsHeaderItem(
            type = 0,
            title = context.getString(R.string.equipment_settings),
            hasDivider = true
        ),
        EnableLedItem(
            text = context.getString(R.string.equipment_led_status),
            checked = repeater.ledStatus == Repeater.LedStatus.ON,
            enabled = repeater.ledStatus != Repeater.LedStatus.SETTLING,
            drawables = SwitchListItem.TextViewDrawables(
                end = R.drawable.ic_info
            ),
            showDivider = true
        )
    )
}
