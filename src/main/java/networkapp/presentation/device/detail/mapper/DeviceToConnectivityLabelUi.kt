/*
 * Chooses the connectivity label text for a presentation device by checking pause first and status
 * second, so a paused device shows the paused label whatever its status; only the
 * disconnected-since label carries an argument, which is the formatted last-reachable date.
 */
package networkapp.presentation.device.detail.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import java.util.Date

/**
 * Mapper to [device's connectivity label]
 */
class DeviceToConnectivityLabelUi(context: Context) : (Device) -> ParametricStringUi {

    /**
     * Formats the last-reachable timestamp for the disconnected-since label.
     */
    private val dateMapper = DeviceToLastActivityDateUi(context)

    override fun invoke(device: Device): ParametricStringUi {
        return when {
            device.networkControl?.isPaused == true -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_connectivity_label_paused),
                emptyList(),
                false
            )
            // The timestamp is read as epoch milliseconds through Date(Long); a disconnected
            // device without one falls through to the plain disconnected label on the next branch.
            device.status == Device.Status.DISCONNECTED && device.lastTimeReachable != null -> {
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.device_disconnect_since),
                    listOf(
                        dateMapper(
                            Date(device.lastTimeReachable!!)
                        )
                    ),
                    false
                )
            }
            device.status == Device.Status.DISCONNECTED -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_disconnected),
                emptyList(),
                false
            )
            // Blocked is reached only when the device is not paused; any status left after this,
            // such as CONNECTED, gets the connected label.
            device.status == Device.Status.BLOCKED -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_blocked),
                emptyList(),
                false
            )
            else -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_connected),
                emptyList(),
                false
            )
        }
    }
}
