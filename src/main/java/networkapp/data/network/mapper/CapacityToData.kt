/*
 * Declares the mapping from a guest-access Capacity to its Int form, the reverse direction of
 * CapacityToDomain.
 */
package networkapp.data.network.mapper

import networkapp.domain.network.model.WifiGuestAccess

class CapacityToData : (WifiGuestAccess.Capacity) -> Int {

    override operator fun invoke(capacity: WifiGuestAccess.Capacity): Int = TODO()
}
