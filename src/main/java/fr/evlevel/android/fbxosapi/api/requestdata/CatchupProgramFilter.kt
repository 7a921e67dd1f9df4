/*
 * Collects catchup program query filters as string key-value pairs. Each setter writes one key and
 * returns this same map, so calls chain. Later calls for the same key replace earlier values.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.CatchupProgram

import java.util.HashMap

class CatchupProgramFilter : HashMap<String, String>() {

    /**
     * Numbers are stored as decimal text, for example 42 becomes "42". No unit conversion is
     * applied.
     */
    fun maxFirstAirDate(firstAirDate: Long): CatchupProgramFilter {
        put("filter_max_first_air_date", "$firstAirDate")
        return this
    }

    fun maxParentalRating(parentalRating: Int): CatchupProgramFilter {
        put("filter_max_parental_rating", "$parentalRating")
        return this
    }

    /**
     * The min and max available end dates use separate keys, so setting both bounds a range.
     */
    fun maxAvailableEndDate(availableEndDate: Long): CatchupProgramFilter {
        put("filter_max_available_end_date", "$availableEndDate")
        return this
    }

    fun minAvailableEndDate(availableEndDate: Long): CatchupProgramFilter {
        put("filter_min_available_end_date", "$availableEndDate")
        return this
    }

    /**
     * Pairs with maxFirstAirDate to bound the first air date from below.
     */
    fun minFirstAirDate(firstAirDate: Long): CatchupProgramFilter {
        put("filter_min_first_air_date", "$firstAirDate")
        return this
    }

    fun order(order: CatchupProgram.Order): CatchupProgramFilter {
        put("order", order.name)
        return this
    }
}
