/*
 * Player entry that passes its view type and device UI data unchanged to EquipmentItem.
 */
package networkapp.presentation.home.home.model

class PlayerItem(
    type: EquipmentItem.ViewType,
    ui: HomeDeviceUi
) : EquipmentItem(type, ui)
