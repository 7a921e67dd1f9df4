/*
 * One voicemail message: country code, phone number, date, read flag and duration.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Voicemail(
    val id: String,
    val countryCode: String,
    val phoneNumber: String,
    val date: Long,
    val read: Boolean,
    val duration: Long
)
