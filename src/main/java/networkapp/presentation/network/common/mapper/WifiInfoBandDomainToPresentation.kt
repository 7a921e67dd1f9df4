/*
 * Maps the domain Wi-Fi band one-to-one onto the presentation WifiBand, including UNKNOWN.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiInfoModel.Band
import networkapp.presentation.network.common.model.WifiBand

object WifiInfoBandDomainToPresentation : (Band) -> WifiBand {
    /**
     * Without an else branch, a new domain band must be added here before the code compiles.
     */
    override fun invoke(band: Band) = when (band) {
        Band._2_4G -> WifiBand._2_4G
        Band._5G -> WifiBand._5G
        Band._6G -> WifiBand._6G
        Band.UNKNOWN -> WifiBand.UNKNOWN
    }
}
