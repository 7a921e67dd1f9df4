/*
 * Pairs a mute flag with an integer volume level.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class PlayerVolumeData(
    val mute: Boolean,
    val volume: Int,
)
