/*
 * Chooses the theme colour attribute behind a device label and hands it to context.resolveColor. A
 * paused device gets colorWarning whatever its status.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

class DeviceToLabelBackgroundColor(private val context: Context) : Function1<Device, Int> {

    private val accessPointColorMapper = AccessPointToColorAttr()

    override operator fun invoke(device: Device): Int = context.resolveColor(
        device
            .takeIf { it.networkControl?.isPaused == true }
            ?.let { R.attr.colorWarning }
            ?: when (device.status) {
                // A connected device takes its attribute from AccessPointToColorAttr, and falls
                // back to colorOk only when it has no access point.
                Device.Status.CONNECTED -> device.accessPoint
                    ?.let(accessPointColorMapper::invoke)
                    ?: R.attr.colorOk
                Device.Status.DISCONNECTED -> R.attr.colorEmphasisSecondary
                Device.Status.BLOCKED -> R.attr.colorError
            }
    )
}
