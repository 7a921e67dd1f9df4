/*
 * Converts one API custom Wi-Fi key into a domain guest access, flattening its params, remaining
 * time and user list into plain fields.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiCustomKey
import networkapp.domain.network.model.WifiGuestAccess

class WifiCustomKeyToGuestAccess : (WifiCustomKey) -> WifiGuestAccess {

    override fun invoke(customKey: WifiCustomKey): WifiGuestAccess = with(customKey) {
        // Access types other than full and net_only become UNKNOWN. expires is false for a
        // duration of 0 or less. duration takes the remaining time, not the configured one. A null
        // users list counts as 0 users.
        WifiGuestAccess(
            id = id,
            name = params.description,
            password = params.key,
            accessType = when (params.accessType) {
                WifiCustomKey.Params.AccessType.full -> WifiGuestAccess.AccessType.FULL
                WifiCustomKey.Params.AccessType.net_only -> WifiGuestAccess.AccessType.INTERNET_ONLY
                else -> WifiGuestAccess.AccessType.UNKNOWN
            },
            expires = params.duration > 0,
            duration = remaining,
            maxUsers = params.maxUseCount,
            users = users?.size ?: 0
        )
    }
}
