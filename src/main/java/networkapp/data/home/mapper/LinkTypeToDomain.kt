/*
 * Maps each API link kind one-to-one onto the domain LinkType. The when has no else branch, so any
 * new ConnectionLog.Link value must be added here before the code builds.
 */
package networkapp.data.home.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionLog
import networkapp.domain.home.model.ConnectionLogEntry

internal class LinkTypeToDomain : (ConnectionLog.Link) -> ConnectionLogEntry.Link.LinkType {
    override fun invoke(link: ConnectionLog.Link): ConnectionLogEntry.Link.LinkType =
        when (link) {
            ConnectionLog.Link.adsl -> ConnectionLogEntry.Link.LinkType.ADSL
            ConnectionLog.Link.vdsl -> ConnectionLogEntry.Link.LinkType.VDSL
            ConnectionLog.Link.ftth -> ConnectionLogEntry.Link.LinkType.FTTH
            ConnectionLog.Link.ethernet -> ConnectionLogEntry.Link.LinkType.ETHERNET
            ConnectionLog.Link.backup_4g -> ConnectionLogEntry.Link.LinkType.BACKUP_4G
        }
}
