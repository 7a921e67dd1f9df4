/*
 * Picks the main line media type from an xDSL status by its modulation.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.XDSLStatus
import networkapp.domain.network.model.MainLineConnectionStatus

object XdslStatusToMediaDomain : (XDSLStatus) -> MainLineConnectionStatus.Media {
    /**
     * A null status or a null modulation falls back to the generic XDSL value. adsl, vdsl and null
     * cover every case, so no else is needed.
     */
    override fun invoke(data: XDSLStatus): MainLineConnectionStatus.Media = when (data.status?.modulation) {
        XDSLStatus.Status.Modulation.adsl -> MainLineConnectionStatus.Media.ADSL
        XDSLStatus.Status.Modulation.vdsl -> MainLineConnectionStatus.Media.VDSL
        null -> MainLineConnectionStatus.Media.XDSL
    }
}
