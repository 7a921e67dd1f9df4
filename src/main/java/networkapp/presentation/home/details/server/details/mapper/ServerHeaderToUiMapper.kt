/*
 * Builds the header for the server details screen from an Equipment.Server, combining the icon,
 * status, display name, fallback name and up to two action buttons. Each sub-mapper is created
 * once per instance and reused on every call. The Context is used only to turn the name's string
 * resource into text.
 */
package networkapp.presentation.home.details.server.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.common.mapper.EquipmentStateToHeaderStatusUiTypeMapper
import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.common.mapper.EquipmentToIconMapper
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

class ServerHeaderToUiMapper(private val context: Context) : (Equipment.Server) -> EquipmentHeaderDetailsUi {

    private val headerMapper = EquipmentStateToHeaderStatusUiTypeMapper()
    private val iconMapper = EquipmentToIconMapper()
    private val defaultNameMapper = EquipmentToDefaultNameMapper()
    private val nameMapper = EquipmentModelToNameMapper()
    private val rebootButtonMapper = ServerModelToRebootResMapper()
    private val shutdownButtonMapper = ServerModelToShutdownResMapper()

    /**
     * A missing payload or model falls back to the unknown-model name. The reboot button always
     * appears because its mapper accepts a null model. The shutdown button is null when there is
     * no payload or the server cannot shut down remotely.
     */
    override fun invoke(equipment: Equipment.Server): EquipmentHeaderDetailsUi =
        EquipmentHeaderDetailsUi(
            iconRes = iconMapper.invoke(equipment),
            status = headerMapper.invoke(equipment.status),
            name = context.getString(
                equipment.payload?.model
                    ?.let { nameMapper.invoke(it) }
                    ?: R.string.equipment_server_model_unknown
            ),
            fallbackName = defaultNameMapper.invoke(equipment),
            actionButton1 = rebootButtonMapper.invoke(equipment.payload?.model),
            actionButton2 = equipment.payload?.let { shutdownButtonMapper.invoke(it) },
        )
}
