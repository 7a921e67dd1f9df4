/*
 * Exposes the box, brand application and bugtracker repositories as public fields and forwards a
 * request to show the bugtracker welcome message again.
 */
package networkapp.domain.more.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.debugging.repository.BugtrackerRepositoryNoOpImpl
import networkapp.data.debug.repository.DebugRepositoryNoOp

class MoreUseCase(
    @JvmField val boxRepository: BoxRepositoryImpl,
    @JvmField val appRepository: BrandApplicationRepositoryImpl,
    @JvmField val repository: BugtrackerRepositoryNoOpImpl,
    debugRepository: DebugRepositoryNoOp
) {
    /**
     * Returns whatever the repository call returns, unchanged.
     */
    fun reshowBugtrackerWelcomeMessage() = repository.reshowWelcomeMessage()
}
