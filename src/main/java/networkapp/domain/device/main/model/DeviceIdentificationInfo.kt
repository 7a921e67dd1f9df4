/*
 * Pairs a device with a list of extra names; nothing forbids an empty list.
 */
package networkapp.domain.device.main.model

data class DeviceIdentificationInfo(val device: Device, val extraNames: List<String>)
