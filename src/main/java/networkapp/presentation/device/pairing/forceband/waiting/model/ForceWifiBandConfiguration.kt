/*
 * Wraps the single WifiBand value used to configure forced-band waiting.
 */
package networkapp.presentation.device.pairing.forceband.waiting.model

import networkapp.presentation.network.common.model.WifiBand

data class ForceWifiBandConfiguration(
    val band: WifiBand,
)
