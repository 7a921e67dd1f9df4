/*
 * Builds the download-side MaxRateUi.RateUi from a ConnectivitySpeed. The icon, tint, title and
 * subtitle resources are fixed here, and only the displayed number and unit depend on the speed.
 * The number is rounded with roundToDecimals and then formatted with toPrettyString.
 */
package networkapp.presentation.home.rate.mapper

import fr.evlevel.lib.core.extension.core.roundToDecimals
import fr.evlevel.lib.core.extension.core.toPrettyString
import fr.evlevel.network.R
import networkapp.presentation.common.mapper.ConnectivitySpeedToUnit
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.rate.model.MaxRateUi

class DownloadConnectivitySpeedToUi : (ConnectivitySpeed) -> MaxRateUi.RateUi {

    /**
     * Created once per mapper instance and reused on every invoke call to pick the unit string
     * resource for the speed.
     */
    private val rateUnitMapper = ConnectivitySpeedToUnit()

    override operator fun invoke(speed: ConnectivitySpeed): MaxRateUi.RateUi {
        return MaxRateUi.RateUi(
            icon = R.drawable.ic_down,
            iconColor = R.color.wan_state_download,
            title = R.string.wan_state_download_rate_title,
            subtitle = R.string.wan_state_download_rate_subtitle,
            value = speed.value
                .roundToDecimals()
                .toPrettyString(),
            rateUnit = rateUnitMapper(speed)
        )
    }
}
