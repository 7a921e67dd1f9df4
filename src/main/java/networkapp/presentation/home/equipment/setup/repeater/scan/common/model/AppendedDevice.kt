/*
 * Holds the outcome of adding a repeater: its box, device id and status.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.common.model

data class AppendedDevice(val boxId: String, val id: String, val status: AppendedDeviceStatus)
