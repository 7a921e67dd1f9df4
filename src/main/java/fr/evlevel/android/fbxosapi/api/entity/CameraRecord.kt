/*
 * Data class pairing a record id and stream URL with its start time.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class CameraRecord (
    val id: String,
    val streamUrl: String,
    val timeStart: Long
)
