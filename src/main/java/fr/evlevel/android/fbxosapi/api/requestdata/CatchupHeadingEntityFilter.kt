/*
 * Collects catchup heading query filters as string key-value pairs. Each setter stores one entry
 * and returns this same map, so calls can be chained.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.CatchupHeadingEntity

import java.util.HashMap

class CatchupHeadingEntityFilter : HashMap<String, String>() {

    fun maxParentalRating(parentalRating: Int): CatchupHeadingEntityFilter {
        put("filter_max_parental_rating", "$parentalRating")
        return this
    }

    /**
     * order.name is the enum constant's declared name, so the stored value matches the constant
     * exactly.
     */
    fun order(order: CatchupHeadingEntity.Order): CatchupHeadingEntityFilter {
        put("order", order.name)
        return this
    }
}
