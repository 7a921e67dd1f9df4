package networkapp.presentation.home.home.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * Built by TruncateHomeDeviceListToUiMapper, displayedDevices holds at most six entries.
 */
data class HomeDevicesUi(
    val displayedDevices: ArrayList<HomeDevice>,
    val header: ParametricStringUi
)
