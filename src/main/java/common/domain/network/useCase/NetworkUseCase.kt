/*
 * Holds the network repository that extensions such as waitForVpnDisabled query.
 */
package common.domain.network.useCase

import common.data.system.repository.NetworkRepositoryImpl

class NetworkUseCase(val networkRepository: NetworkRepositoryImpl)
