/*
 * Request payload holding a feed URL, and an object that holds a fixed read flag.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class RssFeedData(
    val url: String,
) {
    object MarkItemAsRead {
        private val isRead = true
    }
}
