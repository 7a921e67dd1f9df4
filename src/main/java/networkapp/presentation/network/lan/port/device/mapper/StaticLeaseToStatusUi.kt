/*
 * Adds a status marker to a device only when it has a static lease. True yields a status colored
 * with the theme's secondary emphasis attribute, while false or null yields no status.
 */
package networkapp.presentation.network.lan.port.device.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem

class StaticLeaseToStatusUi(val context: Context) : (Boolean?) -> LanDeviceItem.Status? {
    override fun invoke(hasStaticLease: Boolean?): LanDeviceItem.Status? {
        return hasStaticLease
            ?.takeIf { it }
            ?.run {
                val color = resolveColor(context, R.attr.colorEmphasisSecondary)
                LanDeviceItem.Status(color)
            }
    }
}
