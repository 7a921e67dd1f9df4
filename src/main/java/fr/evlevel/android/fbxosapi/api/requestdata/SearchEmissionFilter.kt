/*
 * Mutable string map of search filters, filled by chained calls.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

class SearchEmissionFilter : HashMap<String, String>() {

    /**
     * Returns the same map so calls chain, as in SearchEmissionFilter().isTv().isVod().
     */
    fun isTv(): SearchEmissionFilter {
        this["filter_tv"] = "1"
        return this
    }

    fun isVod(): SearchEmissionFilter {
        this["filter_vod"] = "1"
        return this
    }
}
