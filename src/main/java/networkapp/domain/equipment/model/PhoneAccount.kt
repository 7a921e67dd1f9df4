package networkapp.domain.equipment.model

/**
 * A phone line
 * @property phoneNumber linked with the line
 */
data class PhoneAccount (
    val phoneNumber: PhoneNumber
)
