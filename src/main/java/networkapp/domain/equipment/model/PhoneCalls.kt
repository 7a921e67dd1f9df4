/*
 * Holds a list of phone calls together with a phone call filter.
 */
package networkapp.domain.equipment.model

data class PhoneCalls (val calls: List<PhoneCall>, val filter: PhoneCallFilter)
