/*
 * Holds the brand application repository for VPN client use and declares no methods.
 */
package networkapp.domain.vpn

import common.data.apps.repository.BrandApplicationRepositoryImpl

class VpnClientUseCase(
    val repository: BrandApplicationRepositoryImpl
)
