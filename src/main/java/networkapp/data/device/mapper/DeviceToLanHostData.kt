/*
 * Declared as a function type from DeviceUpdate to LanHostData, so it can be passed wherever such
 * a mapper is expected.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.requestdata.LanHostData
import networkapp.domain.device.model.DeviceUpdate

class DeviceToLanHostData : (DeviceUpdate) -> LanHostData {
    override fun invoke(deviceUpdate: DeviceUpdate): LanHostData = TODO()
}
