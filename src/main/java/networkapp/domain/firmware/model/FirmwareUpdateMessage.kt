package networkapp.domain.firmware.model

/**
 * What the firmware screen tells the user after the update notification setting changed.
 */
enum class FirmwareUpdateMessage {
    NONE,
    WARN_MULTIBOX_NOTIFICATIONS
}
