/*
 * Decodes the API's custom-day list into a set of CustomDay values, falling back to a set holding
 * only NONE.
 */
package networkapp.data.profile.mapper

import networkapp.domain.profile.model.Profile

class CustomDayRangesToDomain : (List<String>) -> Set<Profile.NetworkControl.CustomDay> {
    private val customDaysRangeMapper = CustomDayRangeToDomain()

    override fun invoke(cdayranges: List<String>): Set<Profile.NetworkControl.CustomDay> {
        // Only the first element is parsed. It is split on commas without trimming, so a piece
        // with surrounding spaces is dropped like any unknown piece. Duplicates merge, and if
        // nothing known remains, or the list is empty, the result is NONE alone.
        val cdayranges = cdayranges.firstOrNull()

        return cdayranges?.split(",")
            ?.mapNotNull { customDaysRangeMapper.invoke(it) }
            ?.toSet()
            ?.takeIf { it.isNotEmpty() }
            ?: setOf(Profile.NetworkControl.CustomDay.NONE)
    }
}
