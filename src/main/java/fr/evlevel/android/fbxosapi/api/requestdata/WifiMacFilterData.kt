/*
 * Request body for one MAC filter entry, in which the comment may be null.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter

data class WifiMacFilterData(
    val mac: String,
    val type: WifiMacFilter.Type,
    val comment: String?
)
