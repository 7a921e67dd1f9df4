/*
 * Pairs a MAC address with an IP; comment, host and hostname may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class StaticLease(
    val mac: String,
    val comment: String?,
    val ip: String,
    val id: String,

    val host: LanHost?,
    val hostname: String?
)
