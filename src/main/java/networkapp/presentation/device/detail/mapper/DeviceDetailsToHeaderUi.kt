/*
 * Builds the device details header from a Device, combining the name, vendor and icon mappers with
 * a connectivity label whose mapper needs the Android Context.
 */
package networkapp.presentation.device.detail.mapper

import android.content.Context
import java.util.Date
import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.mapper.ProfileDeviceToNameUi
import networkapp.presentation.device.common.mapper.ProfileDeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.detail.model.DeviceDetailsUi

class DeviceDetailsToHeaderUi(
    val context: Context,
) : Function1<Device, DeviceDetailsUi.Header> {

    override fun invoke(device: Device) = DeviceDetailsUi.Header(
        DeviceBasicUi(
            ProfileDeviceToNameUi().invoke(device),
            ProfileDeviceToVendorUi().invoke(device),
            DeviceToIconUi(device),
        ),
        DeviceToDetailsConnectivityLabelUi(context).invoke(device),
        lastActivity = device.lastTimeReachable.toLong()
            .takeIf { it > 0L }
            ?.let { Date(it) },
        showNewIndicator = device.isNew,
    )
}
