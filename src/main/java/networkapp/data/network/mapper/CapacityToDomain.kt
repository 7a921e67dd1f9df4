/*
 * Reads a numeric guest-access capacity after toInt. 0 means Unlimited and any other value becomes
 * Limited with that count, so 5 gives Limited(5).
 */
package networkapp.data.network.mapper

import networkapp.domain.network.model.WifiGuestAccess

class CapacityToDomain : (Number) -> WifiGuestAccess.Capacity {

    override operator fun invoke(value: Number) = value.toInt().let {
        when (it) {
            0 -> WifiGuestAccess.Capacity.Unlimited
            else -> WifiGuestAccess.Capacity.Limited(it)
        }
    }
}
