/*
 * Sealed set of two message objects the device list can raise about notifications.
 */
package networkapp.presentation.device.list.model

sealed interface NewDeviceListMessage {
    data object EnableNotifications : NewDeviceListMessage
    data object WarnMultiBoxNotifications : NewDeviceListMessage
}
