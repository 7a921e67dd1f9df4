/*
 * Immutable channel description: width, primary and secondary numbers, DFS fields and a nullable
 * band.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiChannel(
    val channelWidth: Int,
    val dfsCacTime: Int,
    val needDfs: Boolean,
    val primary: Int,
    val secondary: Int,
    val band: String?
)
