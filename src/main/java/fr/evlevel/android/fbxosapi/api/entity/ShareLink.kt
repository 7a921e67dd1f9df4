/*
 * Describes one share link: its token, path, name, expiry, full URL and an internal Int value.
 */
package fr.evlevel.android.fbxosapi.api.entity

class ShareLink(
        val token : String?,
        val path: String?,
        val name: String?,
        val expire: Long,
        val fullurl: String?,
        val internal: Int
)
