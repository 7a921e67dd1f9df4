/*
 * Pairs a Device with a list of extra name strings.
 */
package networkapp.domain.device.model

data class DeviceIdentificationInfo(
    val device: Device,
    val extraNames: List<String>
)
