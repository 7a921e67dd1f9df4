/*
 * Turns an access point's live status into its effective radio settings, as opposed to the
 * requested ones that ApConfigurationToDomain maps.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.ApEffectiveConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio.Bandwidth
import networkapp.domain.network.model.RadioConfiguration.Radio.Channel

internal object ApStatusToRadioInfo : (WifiConfiguration.AccessPoint.Status) -> ApEffectiveConfiguration {

    /**
     * Any status field may be null. A missing width or channel becomes Bandwidth.UNKNOWN or
     * Channel.UNKNOWN, and a missing dfsDisabled counts as false. The numbers go through toInt
     * before they are wrapped.
     */
    override fun invoke(apStatus: WifiConfiguration.AccessPoint.Status): ApEffectiveConfiguration = ApEffectiveConfiguration(
        bandwidth = apStatus.channelWidth?.toInt()?.let { Bandwidth(it) } ?: Bandwidth.UNKNOWN,
        primaryChannel = apStatus.primaryChannel?.toInt()?.let { Channel(it) } ?: Channel.UNKNOWN,
        secondaryChannel = apStatus.secondaryChannel?.toInt()?.let { Channel(it) } ?: Channel.UNKNOWN,
        dfsDisabled = apStatus.dfsDisabled ?: false,
        dfsRemainingTime = apStatus.dfsCacRemainingTime
    )
}
