/*
 * Holds a LinkRepositoryImpl as its public repository and declares no behavior of its own.
 */
package common.domain.common.usecase

import common.data.link.repository.LinkRepositoryImpl

class ExternalWebPagesUseCase(
    val repository: LinkRepositoryImpl
)
