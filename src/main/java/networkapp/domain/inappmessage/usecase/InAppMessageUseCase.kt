/*
 * Holds the in-app message repository. It takes the data-layer implementation but exposes it only
 * through the domain interface.
 */
package networkapp.domain.inappmessage.usecase

import networkapp.data.inappmessages.repository.InAppMessageRepositoryImpl
import networkapp.domain.inappmessage.repository.InAppMessageRepository

class InAppMessageUseCase(
    repository: InAppMessageRepositoryImpl,
) {
    val repository: InAppMessageRepository = repository
}
