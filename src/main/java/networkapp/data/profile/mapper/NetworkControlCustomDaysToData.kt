/*
 * Builds the request body for a change of custom days, keeping the rest of the current network
 * control when one exists.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.NetworkControl
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlData

import networkapp.domain.profile.model.Profile

class NetworkControlCustomDaysToData : (Set<Profile.NetworkControl.CustomDay>, NetworkControl?) -> NetworkControlData {
    private val initialCustomDaysMapper = InitialNetworkControlCustomDaysToData()

    /**
     * With a control, its MAC list (empty when null), override flag and override mode are carried
     * over, nextChange becomes overrideUntil, and only cdayranges is replaced. A null control
     * falls back to InitialNetworkControlCustomDaysToData. Unlike
     * NetworkControlDevicesUpdateToData, this copies overrideUntil even when overrideMode is null.
     */
    override fun invoke(customDays: Set<Profile.NetworkControl.CustomDay>, control: NetworkControl?): NetworkControlData =
        control?.let {
            NetworkControlData(
                macs = it.macs ?: emptyList(),
                defaultMode = ParentalControlConfiguration.Mode.allowed,
                override = it.override,
                overrideMode = it.overrideMode,
                overrideUntil = it.nextChange,
                cdayranges = CustomDaysToData().invoke(customDays),
            )
        } ?: initialCustomDaysMapper.invoke(customDays)
}
