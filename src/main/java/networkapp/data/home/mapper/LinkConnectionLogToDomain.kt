/*
 * Converts a log record of link type into a domain Link entry. Unlike the connection mapper, it
 * never throws on missing data: it uses UNKNOWN for a missing link type or state and 0 for a
 * missing upload or download bandwidth, and converts the date from seconds to milliseconds.
 */
package networkapp.data.home.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionLog
import networkapp.domain.home.model.ConnectionLogEntry
import java.util.concurrent.TimeUnit

internal class LinkConnectionLogToDomain : (ConnectionLog) -> ConnectionLogEntry.Link {
    private val stateMapper = StateToDomain()
    private val linkTypeMapper = LinkTypeToDomain()

    override fun invoke(log: ConnectionLog): ConnectionLogEntry.Link =
        ConnectionLogEntry.Link(
            log.id,
            log.link?.let { linkTypeMapper(it) } ?: ConnectionLogEntry.Link.LinkType.UNKNOWN,
            ConnectionLogEntry.Link.Bandwidth(
                log.bwUp ?: 0L,
                log.bwDown ?: 0L
            ),
            log.state?.let { stateMapper(it) } ?: ConnectionLogEntry.State.UNKNOWN,
            TimeUnit.SECONDS.toMillis(log.date)
        )
}
