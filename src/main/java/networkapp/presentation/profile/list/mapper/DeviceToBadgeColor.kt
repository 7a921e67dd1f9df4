/*
 * Picks a badge's (on-colour, colour) theme attribute pair. A paused device gets the warning pair,
 * and any other device, including one without network control, gets the ok pair.
 */
package networkapp.presentation.profile.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

object DeviceToBadgeColor : (Device) -> Pair<Int, Int> {

    override fun invoke(device: Device): Pair<Int, Int> {
        return if (device.networkControl?.isPaused == true) {
            R.attr.colorOnWarning to R.attr.colorWarning
        } else {
            R.attr.colorOnOk to R.attr.colorOk
        }
    }
}
