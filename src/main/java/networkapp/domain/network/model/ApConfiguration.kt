/*
 * Immutable value holding a bandwidth, primary and secondary channels as RadioConfiguration.Radio
 * types, plus dfsTime.
 */
package networkapp.domain.network.model

data class ApConfiguration(
    val bandwidth: RadioConfiguration.Radio.Bandwidth,
    val primaryChannel: RadioConfiguration.Radio.Channel,
    val secondaryChannel: RadioConfiguration.Radio.Channel,
    val dfsTime: Int
)
