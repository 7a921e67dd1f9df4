/*
 * Holds one RSS feed item, tied to its feed by feedId; text and enclosure URL/type may be null,
 * while flags, timestamps and enclosure length may not.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class RssFeedItem (
        val id: Long,
        val feedId: Long,
        val title: String?,
        val desc: String?,
        val author: String?,
        val link: String?,
        val isRead: Boolean,
        val isDownloaded: Boolean,
        val fetchTs: Long,
        val pubTs: Long,
        val enclosureUrl: String?,
        val enclosureType: String?,
        val enclosureLength: Long
)
