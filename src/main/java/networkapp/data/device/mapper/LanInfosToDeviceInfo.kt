package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanInfos
import kotlin.jvm.functions.Function1
import networkapp.domain.device.main.model.ConnectedDevice

/**
 * This is a field-for-field copy. The evlevel and other counts and the total pass through
 * unchanged.
 */
object LanInfosToDeviceInfo : Function1<LanInfos, ConnectedDevice> {
    override fun invoke(info: LanInfos): ConnectedDevice {
        return ConnectedDevice(
            connected = ConnectedDevice.Connected(
                evlevel = info.connected.evlevel,
                other = info.connected.other
            ),
            total = info.total,
            lanInterface = info.lanInterface
        )
    }
}
