/*
 * Sorts a device list for its sort type, after giving unnamed devices a placeholder name. Each
 * sort type yields a chain of comparators, and the chain is applied one comparator at a time with
 * stable sorts. As a result, the last comparator decides the order and the name sort only breaks
 * its ties.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context

import fr.evlevel.lib.core.extension.core.comparator.NaturalOrderStringComparator

import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceSortType
import networkapp.presentation.device.list.model.DeviceList

class DeviceListToSorted(context: Context) : (DeviceList) -> DeviceList {
    private val noEmptyNameMapper = DeviceListToNoEmptyNames(context)

    /**
     * The paused check runs first, so a paused Wi-Fi device ranks 4, not 1; otherwise Wi-Fi ranks
     * 1, Ethernet 2, a missing type 3 and any other type 5.
     */
    private fun connectionPriority(device: Device): Int {
        return when {
            device.networkControl?.isPaused == true -> 4
            device.accessPoint?.type == AccessPoint.ConnectionType.WIFI -> 1
            device.accessPoint?.type == AccessPoint.ConnectionType.ETHERNET -> 2
            device.accessPoint?.type == null -> 3
            else -> 5
        }
    }

    private fun nameComparator(): Comparator<Device> {
        val comparator = NaturalOrderStringComparator()
        return Comparator { d1, d2 -> comparator.compare(d1.primaryName, d2.primaryName) }
    }

    override fun invoke(list: DeviceList): DeviceList {
        val nonEmptyInputList = noEmptyNameMapper(list.devices)
        val orderChain = when (list.sortType) {
            DeviceSortType.NAME -> listOf(nameComparator())

            DeviceSortType.DEVICE_TYPE -> listOf(
                nameComparator(),
                Comparator<Device> { d1, d2 -> DeviceTypeComparator().compare(d1.type, d2.type) },
            )

            DeviceSortType.CONNEXION_TYPE -> listOf(
                nameComparator(),
                compareBy<Device> { if (it.status != Device.Status.CONNECTED) 0 else connectionPriority(it) },
            )

            DeviceSortType.FIRST_CONNECTION -> listOf(
                nameComparator(),
                compareByDescending<Device> { it.firstTimeReachable },
            )

            DeviceSortType.DISCONNECTION -> listOf(
                nameComparator(),
                compareByDescending<Device> { if (it.status == Device.Status.CONNECTED) 0L else it.lastTimeReachable },
            )
        }

        // Example: B(key 1), A(key 1), C(key 0) become A, B, C after the name sort, then C, A, B
        // after the key sort, with A still before B.
        val orderedList =
            orderChain.fold(initial = nonEmptyInputList) { devices, comparator -> devices.sortedWith(comparator) }

        return list.copy(devices = orderedList)
    }
}
