/*
 * Immutable per-channel reading of noise level and receive busy percentage, with a nullable band.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiChannelUsage(
    val band: String?,
    val channel: Int,
    val noiseLevel: Int,
    val rxBusyPercent: Int
)
