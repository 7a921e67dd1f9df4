/*
 * Collects catchup group query filters as string key-value pairs. Each setter stores one entry and
 * returns this same map, so calls can be chained.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.CatchupGroup

import java.util.HashMap

class CatchupGroupFilter : HashMap<String, String>() {

    /**
     * Calling a setter again replaces the earlier value for that key, because put overwrites it.
     */
    fun maxParentalRating(parentalRating: Int): CatchupGroupFilter {
        put("filter_max_parental_rating", "$parentalRating")
        return this
    }

    fun order(order: CatchupGroup.Order): CatchupGroupFilter {
        put("order", order.name)
        return this
    }
}
