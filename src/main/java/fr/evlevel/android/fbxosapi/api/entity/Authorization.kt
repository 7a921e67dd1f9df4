/*
 * Pairs a nullable app token with an integer track id.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class Authorization(
        val appToken: String?,
        val trackId: Int
)
