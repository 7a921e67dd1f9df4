/*
 * Pairs a key and its install source with a device type, which defaults to repeater.
 */
package networkapp.domain.setup.model

data class DeviceAppendModel(
    val key: String,
    val source: InstallKeySource,
    val type: SetupDeviceType = SetupDeviceType.REPEATER,
)
