/*
 * Builds the request body for a profile that has no network control yet. It has no devices, an
 * allowed default mode, no override, an overrideUntil of 0, and only the chosen custom days as
 * encoded by CustomDaysToData.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlData

import networkapp.domain.profile.model.Profile

class InitialNetworkControlCustomDaysToData : (Set<Profile.NetworkControl.CustomDay>) -> NetworkControlData {
    override fun invoke(customDays: Set<Profile.NetworkControl.CustomDay>): NetworkControlData =
        NetworkControlData(
            macs = emptyList(),
            defaultMode = ParentalControlConfiguration.Mode.allowed,
            override = false,
            overrideMode = null,
            overrideUntil = 0,
            cdayranges = CustomDaysToData().invoke(customDays),
        )
}
