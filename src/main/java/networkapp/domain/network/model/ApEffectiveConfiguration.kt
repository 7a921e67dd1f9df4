/*
 * Mirrors ApConfiguration's bandwidth and channels, but replaces dfsTime with dfsDisabled and
 * dfsRemainingTime.
 */
package networkapp.domain.network.model

data class ApEffectiveConfiguration(
    val bandwidth: RadioConfiguration.Radio.Bandwidth,
    val primaryChannel: RadioConfiguration.Radio.Channel,
    val secondaryChannel: RadioConfiguration.Radio.Channel,
    val dfsDisabled: Boolean,
    val dfsRemainingTime: Int
)
