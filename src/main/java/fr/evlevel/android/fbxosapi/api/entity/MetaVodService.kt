/*
 * Immutable record of a VOD service that refers to an application through appId.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaVodService(
    val id: Long,
    val name: String,
    val appId: Long,
    val cat5: Boolean
)
