/*
 * Pairs a device with an untyped LinkedHashMap, which keeps its insertion order.
 */
package networkapp.domain.device.main.model

data class DeviceEdit(val device: Device, val categoryCollapseState: LinkedHashMap<*, *>)
