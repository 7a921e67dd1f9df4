/*
 * Picks the label background shape: a paused or blocked device gets a filled rounded square, and
 * every other device gets a stroked outline.
 */
package networkapp.presentation.device.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

class DeviceToLabelBackground : Function1<Device, Int> {
    override operator fun invoke(device: Device): Int = when {
        device.networkControl?.isPaused == true -> R.drawable.square_rounded
        device.status == Device.Status.BLOCKED -> R.drawable.square_rounded
        else -> R.drawable.square_stroke_rounded
    }
}
