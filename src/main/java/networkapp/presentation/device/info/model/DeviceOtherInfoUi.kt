/*
 * Holds the display-ready strings for a device's other-info section.
 */
package networkapp.presentation.device.info.model

/**
 * Every field is already formatted text, and none is nullable.
 */
data class DeviceOtherInfoUi(
    val ipv4: String,
    val ipv6: String,
    val mac: String,
    val firstConnection: String
)
