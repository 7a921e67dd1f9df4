/*
 * Maps each destination of the device list to a NavDirections value for the navigation controller.
 * Every factory only forwards its arguments, in order, to the action class it names.
 */
package networkapp.presentation.device.list.ui

import androidx.navigation.NavDirections
import networkapp.presentation.device.common.model.DeviceSortType

/**
 * The device list's routes; each action class stands in its own file beside this one.
 */
object DeviceListFragmentDirections {
    /**
     * The three strings are passed by position, so swapping deviceId and lanInterface would still
     * compile but open the wrong device.
     */
    fun actionDeviceListToDeviceDetail(boxId: String, deviceId: String, lanInterface: String): NavDirections =
        ActionDeviceListToDeviceDetail(boxId, deviceId, lanInterface)

    fun actionDeviceListToSortPickerFragment(selectedType: DeviceSortType): NavDirections =
        ActionDeviceListToSortPickerFragment(selectedType)

    fun actionDeviceListToNewDeviceNotification(): NavDirections = ActionDeviceListToNewDeviceNotification()

    fun actionDeviceListToMultiboxNotificationsMessage(boxId: String): NavDirections =
        ActionDeviceListToMultiboxNotificationsMessage(boxId)

    fun actionDeviceListToWps(boxId: String): NavDirections = ActionDeviceListToWps(boxId)

    fun actionDeviceListToForceBand(boxId: String): NavDirections = ActionDeviceListToForceBand(boxId)
}
