/*
 * Models the box's connection log. Every entry has an id, a state and a date. A Connection entry
 * also carries the kind of connection, and a Link entry carries the link type and its up and down
 * bandwidth.
 */
package networkapp.domain.home.model

sealed class ConnectionLogEntry {
    abstract val id: Long
    abstract val state: State
    abstract val date: Long

    enum class State {
        CONNECTED, CONNECTING, DISCONNECTED, UNKNOWN
    }

    data class Connection(
        override val id: Long,
        val connectionType: ConnectionType,
        override val state: State,
        override val date: Long
    ) : ConnectionLogEntry() {
        /**
         * A sealed class rather than an enum, so a VPN entry can carry its name; every other kind
         * is a singleton object.
         */
        sealed class ConnectionType {
            object Adsl56k : ConnectionType()
            object Adsl : ConnectionType()
            object Vdsl : ConnectionType()
            object Lte : ConnectionType()
            object LteBackup : ConnectionType()
            object Ftth : ConnectionType()
            object Ethernet : ConnectionType()
            data class Vpn(val name: String) : ConnectionType()
            object Unknown : ConnectionType()
        }
    }

    data class Link(
        override val id: Long,
        val linkType: LinkType,
        val bandWidth: Bandwidth,
        override val state: State,
        override val date: Long
    ) : ConnectionLogEntry() {
        enum class LinkType {
            ADSL, VDSL, FTTH, ETHERNET, BACKUP_4G, UNKNOWN
        }

        data class Bandwidth(val up: Long, val down: Long)
    }
}
