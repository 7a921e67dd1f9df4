/*
 * Pairs a VOD service with an application record in one immutable value.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class MetaVodServiceAndApp(
    val service: MetaVodService,
    val app: MetaApplication
)
