/*
 * Holds a device header binding with a callback that receives an image target and an optional key.
 */
package networkapp.presentation.network.diagnostic.station.result.common.ui

import common.presentation.common.ui.image.ImageTarget

import fr.evlevel.presentation.databinding.DeviceDetailHeaderBinding

class DeviceHeaderViewHolder(
    val binding: DeviceDetailHeaderBinding,
    val onImage: (ImageTarget, key: String?) -> Unit
)
