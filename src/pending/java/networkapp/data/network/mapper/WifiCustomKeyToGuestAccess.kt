package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiCustomKey
import networkapp.domain.network.model.WifiGuestAccess

class WifiCustomKeyToGuestAccess : (WifiCustomKey) -> WifiGuestAccess {

    override fun invoke(customKey: WifiCustomKey): WifiGuestAccess = with(customKey) {
        WifiGuestAccess(
            id = id,
            comment = params.description,
            key = params.key,
            accessType = when (params.accessType) {
                WifiCustomKey.Params.AccessType.full -> WifiGuestAccess.AccessType.FULL
                WifiCustomKey.Params.AccessType.guest -> WifiGuestAccess.AccessType.INTERNET_ONLY
                else -> WifiGuestAccess.AccessType.UNKNOWN
            },
            expires = params.duration > 0,
            remaining = remaining,
            capacity = when (val maxUseCount = params.maxUseCount) {
                0 -> WifiGuestAccess.Capacity.Unlimited
                else -> WifiGuestAccess.Capacity.Limited(maxUseCount)
            },
            userCount = users?.size ?: 0
        )
    }
}
