/*
 * Maps only online and offline phones to UI phones, and online ones also carry details mapped from
 * their payload; every other equipment returns null, which is how the list mapper keeps just
 * phones in its final pass.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.equipment.model.Equipment
import networkapp.presentation.home.details.phone.common.mapper.PhoneToPresentation
import networkapp.presentation.common.model.Equipment as EquipmentUi

class OtherEquipmentToPresentation : (Equipment) -> EquipmentUi? {
    private val phoneMapper = PhoneToPresentation()
    override fun invoke(equipment: Equipment): EquipmentUi? {
        val status = EquipmentStatusDomainToPresentation()(equipment.state)
        return when (equipment) {
            is Equipment.Phone.Online -> EquipmentUi.Phone.Online(
                equipment.id,
                status,
                phoneMapper(equipment.payload),
            )
            is Equipment.Phone.Offline -> EquipmentUi.Phone.Offline(
                equipment.id,
                status,
            )
            else -> null
        }
    }
}
