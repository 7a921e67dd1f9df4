/*
 * Builds the repeater detail header from an Equipment.Repeater by giving each field to its own
 * mapper: icon, status, name, fallback name, a reboot action button and an optional warning
 * button.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.common.mapper.EquipmentStateToHeaderStatusUiTypeMapper
import networkapp.presentation.home.common.mapper.EquipmentToDefaultNameMapper
import networkapp.presentation.home.common.mapper.EquipmentToIconMapper
import networkapp.presentation.home.common.mapper.EquipmentToNameMapper
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

class RepeaterHeaderToUiMapper : (Equipment.Repeater) -> EquipmentHeaderDetailsUi {

    /**
     * Each mapper is created once with this instance and reused on every invoke.
     */
    private val headerMapper = EquipmentStateToHeaderStatusUiTypeMapper()
    private val iconMapper = EquipmentToIconMapper()
    private val defaultNameMapper = EquipmentToDefaultNameMapper()
    private val nameMapper = EquipmentToNameMapper()
    private val rebootMapper = RepeaterRebootToUi()
    private val infoMapper = RepeaterWarningToUi()

    /**
     * Inside with(equipment), status and payload are read from the repeater itself. actionButton1
     * passes payload.canReboot into the reboot button. infoButton stays null unless
     * payload.warnings contains TooClose.
     */
    override fun invoke(equipment: Equipment.Repeater): EquipmentHeaderDetailsUi = with(equipment) {
        EquipmentHeaderDetailsUi(
                iconRes = iconMapper(equipment),
                status = headerMapper(status),
                name = nameMapper(this),
                fallbackName = defaultNameMapper(this),
                actionButton1 = rebootMapper(payload.canReboot),
                infoButton = infoMapper(payload.warnings)
        )
    }
}
