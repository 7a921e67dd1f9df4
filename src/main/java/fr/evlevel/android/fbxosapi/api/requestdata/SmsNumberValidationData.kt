package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Body data needed to validate a number.
 *
 * @param validationCode The code that was sent by SMS to confirm ownership of the number.
 */
data class SmsNumberValidationData(
    val validationCode: String
)
