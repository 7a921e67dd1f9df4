/*
 * Passes its view type and device UI straight to EquipmentItem, adding nothing.
 */
package networkapp.presentation.home.home.model

class CameraItem(
    type: EquipmentItem.ViewType,
    ui: HomeDeviceUi
) : EquipmentItem(type, ui)
