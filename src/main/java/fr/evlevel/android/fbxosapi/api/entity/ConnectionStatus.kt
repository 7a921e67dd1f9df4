/*
 * Holds the internet connection's state, type, medium, IPv4 address and port range, IPv6 prefix,
 * and traffic rates, byte counts and bandwidth. Each State carries the color used to show it.
 */
package fr.evlevel.android.fbxosapi.api.entity

import android.graphics.Color

data class ConnectionStatus(val state: State?,
                            //Type of connection
                            val type: Type?,
                            //Connection medium
                            val media: Media?,
                            //End point IPv4
                            val ipv4: String?,
                            val ipv4PortRange: List<Int>?,
                            //Prefix IPv6
                            val ipv6: String?,
                            //Current bandwidth usage
                            val rateUp: Double,
                            val rateDown: Double,
                            val rateUpPriv: Double,
                            val rateDownPriv: Double,
                            val bytesUp: Double,
                            val bytesDown: Double,
                            val bytesUpPriv: Double,
                            val bytesDownPriv: Double,
                            val bandwidthUp: Double,
                            val bandwidthDown: Double) {

    companion object {
        /**
         * Color.parseColor turns the "#rrggbb" text into an ARGB int with full alpha, computed
         * once per process.
         */
        private val GREEN = Color.parseColor("#00cc00")
        private val RED = Color.parseColor("#cc0000")
    }

    /**
     * Constant names are lowercase with underscores, so looking them up by name with valueOf needs
     * that exact spelling.
     */
    enum class Media {
        ftth, xdsl, ethernet, backup_4g
    }

    enum class Type {
        ethernet, rfc2684, pppoatm
    }

    /**
     * A transitional state takes the color of the state it is heading to: going_up is green like
     * up, and going_down is red like down.
     */
    enum class State constructor(val color: Int) {
        going_up(GREEN),
        up(GREEN),
        going_down(RED),
        down(RED)
    }
}
