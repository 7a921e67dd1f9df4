package networkapp.presentation.network.macfilter.device.model

/**
 * Kind of entry shown in the MAC filter device list: a bare MAC address,
 * a connected device or a disconnected device.
 */
enum class MacFilterDeviceType {
    MAC_ADDRESS,
    DEVICE_CONNECTED,
    DEVICE_DISCONNECTED
}
