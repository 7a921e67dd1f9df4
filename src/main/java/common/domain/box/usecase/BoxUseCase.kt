/*
 * Passes box lookups by id straight through to the box repository.
 */
package common.domain.box.usecase

import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.box.model.BoxModel

class BoxUseCase(
    private val repository: BoxRepositoryImpl,
) {

    fun getBox(id: String): BoxModel {
        return repository.getBox(id)
    }
}
