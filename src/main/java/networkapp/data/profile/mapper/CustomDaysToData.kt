/*
 * Encodes CustomDay values into the single-element list that CustomDayRangesToDomain reads,
 * joining their values with commas in set iteration order.
 */
package networkapp.data.profile.mapper

import networkapp.domain.profile.model.Profile

class CustomDaysToData : (Set<Profile.NetworkControl.CustomDay>) -> List<String> {
    override fun invoke(customDays: Set<Profile.NetworkControl.CustomDay>): List<String> =
        listOf(customDays.joinToString(",") { it.value })
}
