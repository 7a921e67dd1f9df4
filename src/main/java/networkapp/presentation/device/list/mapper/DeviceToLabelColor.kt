/*
 * Chooses the label text colour the same way as the background colour mapper, except that paused
 * and blocked devices use colorOnWarning and colorOnError. Connected and disconnected devices
 * resolve the same attribute as their background.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

class DeviceToLabelColor(private val context: Context) : Function1<Device, Int> {

    private val accessPointColorMapper = AccessPointToColorAttr()

    override operator fun invoke(device: Device): Int = context.resolveColor(
        device
            .takeIf { it.networkControl?.isPaused == true }
            ?.let { R.attr.colorOnWarning }
            ?: when (device.status) {
                // As in the background colour mapper, the access point mapping wins over colorOk
                // for a connected device.
                Device.Status.CONNECTED -> device.accessPoint
                    ?.let(accessPointColorMapper::invoke)
                    ?: R.attr.colorOk
                Device.Status.DISCONNECTED -> R.attr.colorEmphasisSecondary
                Device.Status.BLOCKED -> R.attr.colorOnError
            }
    )
}
