/*
 * Holds AFP sharing settings as one value: on/off and guest flags, a server type from a fixed set,
 * and optional login credentials.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class AfpConfiguration(
        val enabled: Boolean,
        val guestAllow: Boolean,
        val serverType: ServerType,
        val loginName: String?,
        val loginPassword: String?
) {
    enum class ServerType {
        powerbook,
        powermac,
        macmini,
        imac,
        macbook,
        macbookpro,
        macbookair,
        macpro,
        appletv,
        airport,
        xserve
    }
}
