/*
 * Builds the gateway header for an access point from the peer equipment: its icon plus a label
 * resource that takes exactly one argument, the equipment's name. When the name mapper returns
 * null, that argument falls back to a string resource from the default-name mapper. The label
 * therefore always gets one argument, either a raw name or a localized default.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPointUi
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.common.mapper.EquipmentToIconMapper
import networkapp.presentation.home.common.mapper.EquipmentToNameMapper

class AccessPointToGatewayUi : Function1<Equipment, AccessPointUi.GatewayUi> {

    private val equipmentNameMapper = EquipmentToNameMapper()
    private val equipmentIconMapper = EquipmentToIconMapper()
    private val equipmentDefaultNameMapper = EquipmentToDefaultNameMapper()

    override fun invoke(gateway: Equipment): AccessPointUi.GatewayUi = AccessPointUi.GatewayUi(
        icon = equipmentIconMapper(gateway),
        label = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.device_details_connection_label),
            listOf(
                equipmentNameMapper(gateway)?.let {
                    // A custom name is wrapped as a raw string with no arguments of its own. It is
                    // nested as the only argument of the outer label resource.
                    ParametricStringUi(ParametricStringUi.RawString(it), emptyList(), false)
                } ?: ParametricStringUi(
                    ParametricStringUi.StringResource(equipmentDefaultNameMapper(gateway)),
                    emptyList(),
                    false
                )
            ),
            false
        )
    )
}
