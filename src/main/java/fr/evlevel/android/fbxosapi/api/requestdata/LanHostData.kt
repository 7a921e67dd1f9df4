package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.LanHost

/**
 * Data sent to modify a lan host.
 * @property id: id of the host to modify
 * @property primaryName the name for the host
 * @property hostType the type of the host
 */
data class LanHostData(
        val id: String,
        val primaryName: String,
        val hostType: LanHost.Type
) {
    /**
     * Data to perform a WakeOnLan request
     * @property mac: the mac address of the device to WOL
     * @property password: the password for the magic packet
     */
    data class WOL(
            val mac: String,
            val password: String
    )
}
