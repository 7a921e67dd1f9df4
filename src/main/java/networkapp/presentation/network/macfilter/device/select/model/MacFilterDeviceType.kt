/*
 * Enumerates three device types: a bare MAC address, connected or disconnected.
 */
package networkapp.presentation.network.macfilter.device.select.model

enum class MacFilterDeviceType {
    MAC_ADDRESS,
    DEVICE_CONNECTED,
    DEVICE_DISCONNECTED
}
