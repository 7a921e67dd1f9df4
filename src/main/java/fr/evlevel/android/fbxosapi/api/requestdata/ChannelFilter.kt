/*
 * Collects channel query filters as string key-value pairs. Each setter writes one key and returns
 * this same map, so calls can be chained.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import java.util.HashMap

class ChannelFilter : HashMap<String, String>() {

    /**
     * IDs are stored as decimal text, for example 7 becomes "7".
     */
    fun languageId(languageId: Long): ChannelFilter {
        put("filter_language_id", "$languageId")
        return this
    }

    fun regionId(regionId: Long): ChannelFilter {
        put("filter_region_id", "$regionId")
        return this
    }

    fun countryId(countryId: Long): ChannelFilter {
        put("filter_country_id", "$countryId")
        return this
    }

    fun categoryId(categoryId: Long): ChannelFilter {
        put("filter_category_id", "$categoryId")
        return this
    }

    /**
     * Booleans are encoded as "1" or "0". For example, available(true) stores filter_available =
     * "1".
     */
    fun available(available: Boolean): ChannelFilter {
        put("filter_available", if (available) "1" else "0")
        return this
    }

    fun category5(cat5: Boolean): ChannelFilter {
        put("filter_cat5", if (cat5) "1" else "0")
        return this
    }
}
