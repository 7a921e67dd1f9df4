/*
 * Describes a notification target: id and token are required, name and apiUrl may be null, and
 * subscriptions, type and messageType use NotificationTarget's nested types.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.NotificationTarget

data class NotificationTargetData(
    val id: String,
    val name: String?,
    val token: String,
    val subscriptions: List<NotificationTarget.Subscription>,
    val type: NotificationTarget.OsType,
    val apiUrl: String?,
    val messageType: NotificationTarget.MessageType
)
