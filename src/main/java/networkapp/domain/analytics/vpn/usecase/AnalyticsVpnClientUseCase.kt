/*
 * Pairs a VpnClientUseCase with an AnalyticsRepositoryImpl, exposing both as public properties
 * with no methods.
 */
package networkapp.domain.analytics.vpn.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl
import networkapp.domain.vpn.VpnClientUseCase

class AnalyticsVpnClientUseCase(
    val useCase: VpnClientUseCase,
    val repository: AnalyticsRepositoryImpl
)
