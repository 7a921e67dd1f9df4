/*
 * Maps one device to a list row. Rate and signal come from its access point unless the device is
 * paused, and the label, basic UI and flags come from the other mappers. The label, rate and
 * access point mappers are built once per instance and reused for every device. The basic UI
 * mapper can be swapped through the constructor, as the sectioned list does to pass in its sort
 * type.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.NetworkRateUi
import networkapp.presentation.device.common.mapper.DeviceRateToUi
import networkapp.presentation.device.common.mapper.DeviceToDefaultBasicUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.common.model.DeviceSignalUi
import networkapp.presentation.device.list.model.DeviceContentItem

class DeviceToContentItem(
    context: Context,
    private val basicUiMapper: Function1<Device, DeviceBasicUi> = DeviceToDefaultBasicUi(),
) : Function1<Device, DeviceContentItem> {
    private val labelMapper = DeviceToListConnectivityLabelUi(context)
    private val rateMapper = DeviceRateToUi()
    private val accessPointMapper = AccessPointToSignalUi()

    override operator fun invoke(device: Device): DeviceContentItem {
        // The explicit type arguments on the paused Pair give both branches the nullable Pair type
        // that the destructuring expects.
        val (rateUi, signalUi) = when {
            // A paused device gets neither rate nor signal, which also keeps showConnectivity false for
            // it.
            device.networkControl?.isPaused == true -> Pair<NetworkRateUi?, DeviceSignalUi?>(null, null)
            else -> {
                val accessPoint = device.accessPoint
                // The rate is mapped even when the access point is null, so whatever
                // DeviceRateToUi returns for null becomes rateUi. That value then decides
                // showConnectivity for connected devices.
                val rateUi = rateMapper(accessPoint)
                // Signal icon only for wireless access points
                val signalUi = accessPoint?.let {
                    // A non-WIFI access point, such as ethernet, still yields a DeviceSignalUi
                    // with a null icon, and it has a strength only when signalStrength is set. No
                    // access point at all gives a null signal.
                    DeviceSignalUi(
                        when (it.type) {
                            AccessPoint.ConnectionType.WIFI -> R.drawable.radio_signal_small
                            else -> null
                        },
                        it.signalStrength?.let(accessPointMapper.signalMapper::invoke)
                    )
                }
                Pair(rateUi, signalUi)
            }
        }
        // showConnectivity needs a connected device with a rate; isDisabled flags unknown or
        // blocked devices.
        return DeviceContentItem(
            id = device.id,
            basic = basicUiMapper(device),
            connectivityLabel = labelMapper(device),
            speedRate = rateUi,
            signal = signalUi,
            mac = device.mac,
            showConnectivity = device.status == Device.Status.CONNECTED && rateUi != null,
            showNewLabel = device.isNew,
            isDisabled = device.isUnknown || device.status == Device.Status.BLOCKED,
        )
    }
}
