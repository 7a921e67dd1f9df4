/*
 * Maps an API NetworkControl into the domain Profile.NetworkControl, and a null control maps to
 * null. Devices, rules and custom days go to helper mappers, each created once per instance and
 * reused on every call.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.NetworkControl
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

import java.util.concurrent.TimeUnit

import networkapp.domain.profile.model.Profile

class NetworkControlToDomain(types: Map<LanHost.Type, LanHostType>?) :
    (NetworkControl?) -> Profile.NetworkControl? {

    private val deviceMapper = NetworkControlToDevices(types)
    private val networkControlRuleMapper = NetworkControlRuleToDomain()
    private val customDaysRangesMapper = CustomDayRangesToDomain()

    override fun invoke(control: NetworkControl?) =
        control?.let {
            // A missing ruleMode counts as allowed. nextChange is in seconds and is converted to
            // milliseconds only when positive: 90 becomes 90000, while 0 or less gives null. The
            // custom days fall back to NONE alone when none can be parsed.
            Profile.NetworkControl(
                devices = deviceMapper.invoke(it),
                isForced = it.override,
                currentRule = networkControlRuleMapper.invoke(it.currentMode),
                plannedRule = networkControlRuleMapper.invoke(it.ruleMode ?: ParentalControlConfiguration.Mode.allowed),
                nextChangeTimeMillis = if (it.nextChange > 0) TimeUnit.SECONDS.toMillis(it.nextChange) else null,
                customDays = customDaysRangesMapper.invoke(it.cdayranges)
            )
        }
}
