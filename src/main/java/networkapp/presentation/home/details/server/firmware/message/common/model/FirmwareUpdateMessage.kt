/*
 * Closed set of message kinds, each a singleton carrying a fixed string id. Its final toString
 * returns that id.
 */
package networkapp.presentation.home.details.server.firmware.message.common.model

sealed class FirmwareUpdateMessage(val id: String) {
    object EnableNotifications : FirmwareUpdateMessage("x-FirmwareUpdateFragment-EnableNotificationsMessage")
    object WarnMultiboxNotifications : FirmwareUpdateMessage("x-FirmwareUpdateFragment-WarnMultiboxNotificationsMessage")
    final override fun toString() : String {
        return id
    }
}
