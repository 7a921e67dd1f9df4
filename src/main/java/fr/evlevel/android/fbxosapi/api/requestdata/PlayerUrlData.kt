/*
 * Wraps a single url string as an immutable data class.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class PlayerUrlData(
    val url: String
)
