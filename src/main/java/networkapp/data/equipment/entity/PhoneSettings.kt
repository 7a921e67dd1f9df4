/*
 * Holds a phone's display, contact-permission, filter and plugged-search flags as immutable
 * values.
 */
package networkapp.data.equipment.entity

data class PhoneSettings(
    val displayPhone: Boolean,
    val contactPermissionAsked: Boolean,
    val filter: String?,
    val isPluggedSearchDone: Boolean,
)
