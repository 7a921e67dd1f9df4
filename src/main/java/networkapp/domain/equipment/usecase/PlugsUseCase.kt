/*
 * Use case taking PlugsRepositoryImpl, which it does not keep as a property.
 */
package networkapp.domain.equipment.usecase

import networkapp.data.device.repository.PlugsRepositoryImpl

class PlugsUseCase(impl: PlugsRepositoryImpl)
