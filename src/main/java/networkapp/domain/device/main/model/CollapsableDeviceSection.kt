package networkapp.domain.device.main.model

/**
 * The sections of the device list that the user can collapse.
 */
enum class CollapsableDeviceSection {
    CONNECTED,
    DISCONNECTED,
    BLOCKED
}
