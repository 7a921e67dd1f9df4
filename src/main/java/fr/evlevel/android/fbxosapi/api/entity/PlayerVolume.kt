/*
 * Immutable value holding a player's mute flag and integer volume level.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class PlayerVolume(
    val mute: Boolean,
    val volume: Int
)
