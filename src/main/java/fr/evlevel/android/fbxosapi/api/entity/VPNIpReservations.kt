package fr.evlevel.android.fbxosapi.api.entity

/**
 * Retrieve all ips reservations.
 */
data class VPNIpReservations(
    /**
     * Ip range start
     * Type: ipv4
     */
    val ipStart: String?,

    /**
     * Ip range end
     * Type: ipv4
     */
    val ipEnd: String?,

    /**
     * Reserved list
     */
    val reservations: ArrayList<IpReservation>?,
) {
    /**
     * Ip reserved for a user login
     */
    data class IpReservation(
        var login: String?,
        var ip: String?,
    )
}
