/*
 * Wraps the device list's rows as an ArrayList of any element type.
 */
package networkapp.presentation.device.list.model

data class DeviceListUi(val deviceItemList: ArrayList<*>)
