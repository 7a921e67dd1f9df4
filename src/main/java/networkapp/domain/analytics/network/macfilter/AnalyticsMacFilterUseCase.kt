/*
 * Records the current MAC filter mode as a user property. The domain MacFilterType is converted to
 * an AnalyticsMacFilterValue, and that value's string is stored under has_macfilter.
 */
package networkapp.domain.analytics.network.macfilter

import common.data.analytics.repository.AnalyticsRepositoryImpl
import networkapp.domain.analytics.network.home.model.AnalyticsMacFilterValue
import networkapp.domain.common.model.MacFilterType

class AnalyticsMacFilterUseCase(val repository: AnalyticsRepositoryImpl) {
    fun setMacFilterState(macFilterType: MacFilterType) {
        // Because the when is used as an expression, it must cover every MacFilterType, so adding
        // a type means adding a branch here.
        val value = when (macFilterType) {
            MacFilterType.WHITELIST -> AnalyticsMacFilterValue.Whitelist
            MacFilterType.BLACKLIST -> AnalyticsMacFilterValue.Blacklist
            // DISABLED and UNKNOWN both map to None, so analytics cannot tell them apart.
            MacFilterType.DISABLED, MacFilterType.UNKNOWN -> AnalyticsMacFilterValue.None
        }

        // Example: BLACKLIST gives the string black, which is passed to setUserProperty with
        // has_macfilter.
        repository.setUserProperty(value.value, "has_macfilter")
    }
}
