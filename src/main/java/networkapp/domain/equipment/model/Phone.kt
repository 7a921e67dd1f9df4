package networkapp.domain.equipment.model

/**
 * callNumber is nullable, so callers must handle a phone without a number.
 */
data class Phone(
    // Device information
    val callNumber: PhoneNumber?,

    // Call logs
    val phoneCalls: PhoneCalls,

    // Voicemail logs
    val voicemails: List<Voicemail>,

    // Features
    val capabilities: PhoneCapabilities,
    val isVoicemailAvailable: Boolean

)
