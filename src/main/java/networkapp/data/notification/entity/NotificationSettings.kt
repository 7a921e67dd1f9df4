/*
 * Holds a set of subscription strings, so duplicates cannot appear.
 */
package networkapp.data.notification.entity

data class NotificationSettings(
    val subscriptionList: Set<String>
)
