/*
 * Describes one feed with its nullable text fields, read and unread counts, fetch and publish
 * timestamps, status and optional error.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class RssFeed(
	val id: Long,
	val status: RssFeed.Status,
	val url: String?,
	val title: String?,
	val desc: String?,
	val imageUrl: String?,
	val nbRead: Int,
	val nbUnread: Int,
	val autoDownload: Boolean,
	val fetchTs: Long,
	val pubTs: Long,
	val error: DownloadTask.Error?
) {
	enum class Status {
		ready, fetching, error
	}
}
