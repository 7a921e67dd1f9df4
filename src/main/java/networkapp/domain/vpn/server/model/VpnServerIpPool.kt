/*
 * Describes a VPN server's address range and the per-login address reservations within it.
 */
package networkapp.domain.vpn.server.model

import networkapp.domain.network.model.Ip

data class VpnServerIpPool(
    val ipStart: Ip,
    val ipEnd: Ip,
    val reservations: List<Reservation>
) {

    /** Reserved IP address for the given VPN account. */
    class Reservation {

        /** Account login. */
        var login: String? = null
        /** Reserved address. */
        var ip: Ip? = null

        /**
         * Two reservations are equal when login and ip both match, and two nulls count as
         * matching.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reservation) return false
            if (login != other.login) return false
            if (ip != other.ip) return false
            return true
        }

        /**
         * Uses the same fields as equals, with 0 for null, so a reservation with null login and
         * null ip hashes to 0.
         */
        override fun hashCode(): Int =
            (login?.hashCode() ?: 0) * 31 + (ip?.hashCode() ?: 0)

        override fun toString(): String = "Reservation(login=$login, ip=$ip)"
    }
}
