/*
 * Exposes a BugtrackerRepositoryNoOpImpl as its repository and has no methods.
 */
package common.domain.debugging.usecase

import common.data.debugging.repository.BugtrackerRepositoryNoOpImpl

class BugtrackingUseCase(
    val repository: BugtrackerRepositoryNoOpImpl
)
