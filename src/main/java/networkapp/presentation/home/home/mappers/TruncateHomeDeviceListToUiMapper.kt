package networkapp.presentation.home.home.mappers

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeDevice
import networkapp.presentation.home.home.model.HomeDevicesUi

class TruncateHomeDeviceListToUiMapper :
    (List<HomeDevice>) -> HomeDevicesUi {

    private val truncateMapper = TruncateHomeDeviceListMapper()

    /**
     * Each kept device becomes its list item in a new ArrayList, detached from the truncated subList
     * view, as HomeDevicesUi requires.
     */
    override fun invoke(list: List<HomeDevice>): HomeDevicesUi =
        HomeDevicesUi(
            truncateMapper(list).mapTo(ArrayList(), HomeDeviceToUiMapper()),
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.home_devices_title),
                emptyList(),
                false
            )
        )
}
