package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Body data needed to add a new SMS number.
 *
 * @param phoneNumber The phone number.
 */
data class SmsNumberData(
    val phoneNumber: String,
    val description: String?,
    val smsEnabled: Boolean,
    val voicemailEnabled: Boolean
)
