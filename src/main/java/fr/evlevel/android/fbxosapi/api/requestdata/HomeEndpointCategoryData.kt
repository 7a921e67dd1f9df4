/*
 * Wraps one category as a plain String, with no validation.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class HomeEndpointCategoryData(val category: String)
