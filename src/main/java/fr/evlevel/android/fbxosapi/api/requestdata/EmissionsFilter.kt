/*
 * A string map of query filters built by chained calls. Each call puts a fixed key, so repeating a
 * call replaces the earlier value.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import java.util.HashMap

class EmissionsFilter : HashMap<String, String>() {
    fun collection(id: Long): EmissionsFilter {
        put("filter_collection_id", id.toString())
        return this
    }

    fun personne(id: Long): EmissionsFilter {
        put("filter_personne_id", id.toString())
        return this
    }

    fun hasVod(): EmissionsFilter {
        // Boolean-style filters are sent as "1".
        put("filter_min_vod_catalog_available", "1")
        return this
    }

    fun hasDiffusion(): EmissionsFilter {
        put("filter_has_valid_diffusion", "1")
        return this
    }
}
