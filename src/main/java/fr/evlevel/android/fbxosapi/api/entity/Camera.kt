/*
 * Describes a camera and builds a snapshot URL from its stream URL by swapping the last path
 * segment for snapshot.cgi and adding optional query parameters.
 */
package fr.evlevel.android.fbxosapi.api.entity

import android.net.Uri

data class Camera(
    val id: String,
    val name: String,
    val nodeId: Long,
    val streamUrl: String,
    val lanGid: String?
) {
    fun getSnapshotUrl(
        baseUrl: String,
        size: Int? = 4,
        quality: Int? = 5,
        timestamp: Long? = System.currentTimeMillis()
    ): String? {

        val uri = Uri.parse(streamUrl) ?: return null

        // Returns null when the stream URL has no last path segment; a null argument leaves its
        // parameter out.
        val newUri = uri.buildUpon()
            .path(uri.path?.replace(uri.lastPathSegment ?: return null, "snapshot.cgi"))
            .apply { if (size != null) appendQueryParameter("size", size.toString()) }
            .apply { if (quality != null) appendQueryParameter("quality", quality.toString()) }
            .apply { if (timestamp != null) appendQueryParameter("nc", timestamp.toString()) }
            .build()

        // With streamUrl /cam/live.m3u8 and the defaults, this gives baseUrl then
        // /cam/snapshot.cgi?size=4&quality=5&nc=<millis>.
        return baseUrl + newUri
    }
}
