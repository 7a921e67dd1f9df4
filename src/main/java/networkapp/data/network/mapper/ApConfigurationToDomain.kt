/*
 * Converts an access point's requested configuration into the domain ApConfiguration by wrapping
 * the raw width and channels in Bandwidth and Channel values.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio.Bandwidth
import networkapp.domain.network.model.RadioConfiguration.Radio.Channel

internal object ApConfigurationToDomain : (WifiConfiguration.AccessPoint.Configuration) -> ApConfiguration {

    /**
     * dfsTime is not a duration here: DFS enabled gives 1 and disabled gives 0.
     */
    override fun invoke(apConfig: WifiConfiguration.AccessPoint.Configuration): ApConfiguration = ApConfiguration(
        bandwidth = Bandwidth(apConfig.channelWidth),
        primaryChannel = Channel(apConfig.primaryChannel),
        secondaryChannel = Channel(apConfig.secondaryChannel),
        dfsTime = if (apConfig.dfsEnabled) 1 else 0
    )
}
