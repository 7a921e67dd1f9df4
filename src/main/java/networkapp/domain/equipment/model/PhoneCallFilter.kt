/*
 * Mirrors the three PhoneCall.Type values and adds ALL as an extra choice.
 */
package networkapp.domain.equipment.model

enum class PhoneCallFilter {
    ALL,
    MISSED,
    ACCEPTED,
    OUTGOING
}
