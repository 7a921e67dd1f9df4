/*
 * Immutable description of a notification receiver: its platform type, message type, subscribed
 * event categories and API URL, with nested enums listing the allowed values.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class NotificationTarget(
    val id: String?,
    val type: OsType?,
    val lastUse: Long,
    val name: String?,
    val messageType: MessageType,
    val subscriptions: List<Subscription>,
    val apiUrl: String
) {
    /**
     * Constants are lowercase, so name() gives strings such as notification and data.
     */
    enum class MessageType{
        notification, data
    }

    enum class Subscription{
        security, box_state, downloader, phone, lan_host, password_change
    }

    enum class OsType{
        android, ios, firebase
    }
}
