/*
 * Holds one incoming port setting: the service it serves, its protocol, minPort and maxPort
 * bounds, the chosen inPort and active, enabled and readonly flags.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

class IncomingPortConfig(
        val id: Id,
        val active: Boolean,
        val type: Type,
        val netns: String?,
        val minPort: Int,
        val maxPort: Int,
        val readonly: Boolean,
        val enabled: Boolean,
        val inPort: Int
) {
    enum class Id {
        http,
        https,
        /**
         * Gson reads and writes the hyphenated JSON value for this constant; constants without the
         * annotation use their own name.
         */
        @SerializedName("bittorrent-main")
        bittorent_main,
        @SerializedName("bittorrent-dht")
        bittorent_dht,
        openvpn_routed,
        openvpn_bridge,
        ipsec_ike,
        ipsec_nat,
        pptp,
        ftp,
        ftp_pasv,
        ;

        /**
         * Returns the same text Gson uses, so bittorent_main gives "bittorrent-main" while
         * ftp_pasv stays "ftp_pasv".
         */
        override fun toString(): String = when (this) {
            bittorent_main -> "bittorrent-main"
            bittorent_dht -> "bittorrent-dht"
            else -> name
        }
    }
    enum class Type {
        udp, tcp, tcp_udp
    }
}
