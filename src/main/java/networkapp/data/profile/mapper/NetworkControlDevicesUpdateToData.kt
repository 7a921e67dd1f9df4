/*
 * Builds the request body for a change of device list: the given MACs replace the current ones,
 * while the control's override state and custom days are kept.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.NetworkControl
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlData

class NetworkControlDevicesUpdateToData : (List<String>, NetworkControl?) -> NetworkControlData {
    /**
     * A null control gives override false, no override mode and empty days. overrideUntil takes
     * nextChange only while an override mode is set, and is 0 otherwise.
     */
    override fun invoke(macs: List<String>, control: NetworkControl?): NetworkControlData =
        NetworkControlData(
            macs = macs,
            defaultMode = ParentalControlConfiguration.Mode.allowed,
            override = control?.override ?: false,
            overrideMode = control?.overrideMode,
            overrideUntil = if (control?.overrideMode != null) control.nextChange else 0,
            cdayranges = control?.cdayranges ?: emptyList(),
        )
}
