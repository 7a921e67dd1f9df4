/*
 * Request body that sets a voicemail message's read flag.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class VoicemailData(
    val read: Boolean
)
