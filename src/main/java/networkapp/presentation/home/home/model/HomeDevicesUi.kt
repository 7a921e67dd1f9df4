package networkapp.presentation.home.home.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * Built by HomeViewHolder from the truncated device list: displayedDevices holds at most six entries.
 */
data class HomeDevicesUi(
    val displayedDevices: ArrayList<EquipmentItem>,
    val header: ParametricStringUi
)
