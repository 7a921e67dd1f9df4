/*
 * Builds a domain Profile from an API profile and an optional network control record; when control
 * is null the profile carries no network control at all. Devices, rules and custom days are each
 * filled by a separate mapper, and the types map is handed on only to the device mapper.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.NetworkControl as ApiNetworkControl
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Profile as ApiProfile
import java.util.concurrent.TimeUnit
import networkapp.domain.profile.model.Profile

class ProfileToDomain(val types: Map<LanHost.Type, LanHostType>? = null) : (ApiProfile, ApiNetworkControl?) -> Profile {

    override fun invoke(profile: ApiProfile, control: ApiNetworkControl?): Profile = Profile(
        id = profile.id,
        name = profile.name,
        icon = profile.icon,
        networkControl = control?.let { networkControl ->
            Profile.NetworkControl(
                devices = NetworkControlToDevices(types).invoke(networkControl),
                isForced = networkControl.override,
                currentRule = NetworkControlRuleToDomain().invoke(networkControl.currentMode),
                plannedRule = NetworkControlRuleToDomain().invoke(networkControl.ruleMode ?: ParentalControlConfiguration.Mode.allowed),
                nextChangeTimeMillis = if (networkControl.nextChange > 0) TimeUnit.SECONDS.toMillis(networkControl.nextChange) else null,
                customDays = CustomDayRangesToDomain().invoke(networkControl.cdayranges)
            )
        }
    )
}
