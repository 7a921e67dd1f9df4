/*
 * Describes one phone number tied to SMS and voicemail, with flags for each service and a
 * validation state.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class SmsNumber(
        val id: Long,
        val phoneNumber: String,
        val description: String?,
        val smsEnabled: Boolean,
        val voicemailEnabled: Boolean,
        val validationState: ValidationState,
) {
    /**
     * Constant names are lowercase with underscores, so a by-name mapping matches only values
     * spelled exactly like this.
     */
    enum class ValidationState {
        pending,
        not_validated,
        validated,
        failed,
    }
}
