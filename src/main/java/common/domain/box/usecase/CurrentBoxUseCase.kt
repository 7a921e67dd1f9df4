/*
 * Only holds a box repository for callers and adds no behavior.
 */
package common.domain.box.usecase

import common.data.boxstore.repository.BoxRepositoryImpl

class CurrentBoxUseCase(
    val boxRepository: BoxRepositoryImpl
)
