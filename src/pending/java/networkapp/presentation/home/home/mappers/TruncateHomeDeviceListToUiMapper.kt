package networkapp.presentation.home.home.mappers

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeDevice
import networkapp.presentation.home.home.model.HomeDevicesUi

class TruncateHomeDeviceListToUiMapper :
    (List<HomeDevice>) -> HomeDevicesUi {

    private val truncateMapper = TruncateHomeDeviceListMapper()

    /**
     * The ArrayList copy detaches the result from the truncated subList view and fits the type
     * HomeDevicesUi requires.
     */
    override fun invoke(list: List<HomeDevice>): HomeDevicesUi =
        HomeDevicesUi(
            ArrayList(truncateMapper(list)),
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.home_devices_title),
                emptyList(),
                false
            )
        )
}
