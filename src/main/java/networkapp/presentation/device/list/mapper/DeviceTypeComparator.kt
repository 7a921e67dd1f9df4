/*
 * Orders device types by a fixed rank, lowest first.
 */
package networkapp.presentation.device.list.mapper

import networkapp.presentation.device.common.model.DeviceType

class DeviceTypeComparator : Comparator<DeviceType> {

    /**
     * Every unlisted type shares rank 19, so such types compare equal and keep their incoming
     * order under a stable sort.
     */
    private fun getPriority(type: DeviceType.Type): Int = when (type) {
        DeviceType.Type.SMARTPHONE -> 0
        DeviceType.Type.TABLET -> 1
        DeviceType.Type.WORKSTATION -> 2
        DeviceType.Type.LAPTOP -> 3
        DeviceType.Type.GAME_CONSOLE -> 4
        DeviceType.Type.EVLEVEL_HD -> 5
        DeviceType.Type.NAS -> 6
        DeviceType.Type.TV -> 7
        DeviceType.Type.IP_CAMERA -> 8
        DeviceType.Type.IP_PHONE -> 10
        DeviceType.Type.PRINTER -> 11
        DeviceType.Type.EVLEVEL_MINI -> 12
        DeviceType.Type.EVLEVEL_PLAYER -> 13
        else -> 19
    }

    /**
     * A null first or second type ranks as OTHER, so 19.
     */
    override fun compare(one: DeviceType?, other: DeviceType?): Int =
        getPriority(one?.type ?: DeviceType.Type.OTHER).compareTo(getPriority(other?.type ?: DeviceType.Type.OTHER))
}
