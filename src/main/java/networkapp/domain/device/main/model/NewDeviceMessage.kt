package networkapp.domain.device.main.model

/**
 * What the device list tells the user about new-device notifications.
 */
enum class NewDeviceMessage {
    NONE,
    ENABLE_NOTIFICATIONS,
    WARN_MULTI_BOX_NOTIFICATIONS
}
