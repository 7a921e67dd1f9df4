/*
 * Builds the ordered rows of a server's equipment details list from a Server model. The rows are
 * an information header, the model, connected devices, an optional storage row and an
 * other-information row, followed by whatever the display settings mapper returns. Text comes from
 * string resources through the held Context, and the model name is resolved by a separate mapper
 * that yields a resource id. A server whose details are null produces an empty list.
 */
package networkapp.presentation.home.details.server.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.common.ui.EquipmentDetailsItem
import networkapp.presentation.home.details.server.details.model.BadgeStorageDevicesItem
import networkapp.presentation.home.details.server.details.model.ConnectedDevicesItem
import networkapp.presentation.home.details.server.details.model.InfoHeaderItem
import networkapp.presentation.home.details.server.details.model.ModelItem
import networkapp.presentation.home.details.server.details.model.OtherInfoItem
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.details.model.StorageDevicesItem

class ServerToDetailsItems(
    private val context: Context
) : (Server) -> List<EquipmentDetailsItem> {

    /**
     * Both helper mappers are created once per instance and reused on every call; the settings
     * mapper shares this Context.
     */
    private val modelMapper = EquipmentModelToNameMapper()
    private val settingsMapper = DisplaySettingsToItems(context)

    override fun invoke(server: Server): List<EquipmentDetailsItem> = mutableListOf<EquipmentDetailsItem>().apply {
        server.details?.run {
            add(InfoHeaderItem(0, context.getString(R.string.equipment_information), true))

            add(
                ModelItem(
                    8,
                    context.getString(modelMapper(server.model)),
                    context.getString(R.string.equipment_model),
                    false
                )
            )

            add(
                ConnectedDevicesItem(
                    8,
                    connectedDevices.toString(),
                    context.getString(R.string.equipment_connected_devices),
                    true
                )
            )

            // No storage row is added when storage is null. When storageInfo is true, the device
            // count is shown with the info badge icon; otherwise it is shown as a plain row.
            storage?.run {
                add(
                    if (storageInfo) {
                        BadgeStorageDevicesItem(
                            context.getString(R.string.equipment_storage_devices),
                            R.drawable.ic_info_badge,
                            storageDevices.toString()
                        )
                    } else {
                        StorageDevicesItem(
                            8,
                            storageDevices.toString(),
                            context.getString(R.string.equipment_storage_devices),
                            true
                        )
                    }
                )
            }

            add(
                OtherInfoItem(
                    12,
                    null,
                    context.getString(R.string.equipment_other),
                    true
                )
            )
            // Appended last so the settings section follows the information rows. It adds nothing
            // when both display settings are unsupported.
            addAll(settingsMapper(displaySettings))
        }
    }
}
