/*
 * Builds a domain Profile from a NetworkControl, taking id, name and icon from its profile fields
 * and the network-control part from NetworkControlToDomain.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.NetworkControl

import networkapp.domain.profile.model.Profile

class NetworkControlToProfileDomain(types: Map<LanHost.Type, LanHostType>?) :
    (NetworkControl) -> Profile {

    val networkControlMapper = NetworkControlToDomain(types)

    /**
     * The input is non-null, so NetworkControlToDomain always returns a value here and
     * networkControl is never null in the result.
     */
    override fun invoke(networkControl: NetworkControl) =
        Profile(
            id = networkControl.profileId,
            name = networkControl.profileName,
            icon = networkControl.profileIcon,
            networkControl = networkControlMapper.invoke(networkControl),
        )
}
