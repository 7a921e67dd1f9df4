/*
 * Holds a raw phone number string and whether it is national.
 */
package networkapp.domain.equipment.model

data class PhoneNumber(
    val rawNumber: String,
    val isNational: Boolean
)
