/*
 * Holds the settings for one WireGuard tunnel: remote endpoint and keys, local private key, local
 * addresses, DNS servers and MTU, with an optional preshared key.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WireguardConfig(
    val remoteAddr: String,
    val remotePort: Int,
    val remotePublicKey: String,
    val remotePresharedKey: String?,
    val localPrivKey: String,
    val localAddr: List<Address>,
    val dns: List<String>,
    val mtu: Int
) {
    /**
     * Pairs each local IP string with its len integer, so localAddr can list several addresses.
     */
    data class Address(val ip: String, val len: Int)
}
