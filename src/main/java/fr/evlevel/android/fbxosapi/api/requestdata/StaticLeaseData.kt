package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Body data needed to add a DHCP static lease.
 */
data class StaticLeaseData(
    /**
     * The MAC address of the client.
     */
    val mac: String?,
    /**
     * The comment associated with the client.
     */
    val comment: String?,
    /**
     * A valid IP in the DHCP range.
     */
    val ip: String?
)
