/*
 * Describes one AirMedia receiver: its optional name, whether a password protects it, and nullable
 * media capabilities.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class AirMediaReceiver(
        val name: String?,
        val passwordProtected: Boolean,
        val capabilities: Capabilities?
) {
    data class Capabilities(
            val photo: Boolean,
            val screen: Boolean,
            val audio: Boolean,
            val video: Boolean
    )
}
