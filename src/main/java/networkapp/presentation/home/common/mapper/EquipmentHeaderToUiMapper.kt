/*
 * Builds the header model for an equipment item. Four mappers are created once per instance, and
 * each derives one field: status, icon, display name or fallback default name. The results are
 * combined into one EquipmentHeaderDetailsUi.
 */
package networkapp.presentation.home.common.mapper

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi

class EquipmentHeaderToUiMapper : (Equipment) -> EquipmentHeaderDetailsUi {

    private val headerMapper = EquipmentStateToHeaderStatusUiTypeMapper()

    private val iconMapper = EquipmentToIconMapper()

    private val defaultNameMapper = EquipmentToDefaultNameMapper()

    private val nameMapper = EquipmentToNameMapper()

    override fun invoke(equipment: Equipment): EquipmentHeaderDetailsUi {
        // Only the status mapper takes equipment.status, and the other three receive the whole
        // equipment.
        val status = headerMapper(equipment.status)
        val imageRes = iconMapper(equipment)
        val defaultName = defaultNameMapper(equipment)
        val name = nameMapper(equipment)

        return EquipmentHeaderDetailsUi(
            iconRes = imageRes,
            name = name,
            fallbackName = defaultName,
            status = status
        )
    }
}
