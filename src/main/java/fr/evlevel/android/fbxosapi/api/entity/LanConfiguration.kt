/*
 * Holds the LAN address, its several names and a mode of router or bridge.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class LanConfiguration (
    val ip: String?,
    val name: String?,
    val nameDns: String?,
    val nameMdns: String?,
    val nameNetbios: String?,

    val mode: Mode
) {
    enum class Mode {
        router, bridge,
    }
}
