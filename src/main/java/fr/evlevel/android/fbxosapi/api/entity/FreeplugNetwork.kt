/*
 * Describes a freeplug network: an optional id and an optional list of member plugs, each holding
 * immutable values for its role, Ethernet port state, duplex, speed, and receive and transmit
 * rates.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class FreeplugNetwork(
    val id: String?,
    val members: ArrayList<Freeplug>?
) {
    data class Freeplug(
        /**
         * The unique identifier of the freeplug
         */
        val id: String?,
        val isLocal: Boolean,
        val netRole: NetRole,
        /**
         * The model of the freeplug
         */
        val model: String?,
        val ethPortStatus: Status,
        val ethFullDuplex: Boolean,
        val hasNetwork: Boolean,
        val ethSpeed: Int,
        val inactive: Int,
        val netId: String?,
        val rxRate: Long,
        val txRate: Long
    ) {

        enum class NetRole {
            sta,
            pco,
            cco
        }

        /**
         * Constant names are lowercase, and enum valueOf lookups are case-sensitive.
         */
        enum class Status {
            up,
            down,
            unknown
        }
    }
}
