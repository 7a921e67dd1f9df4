/*
 * Wraps a BoxWakeRepositoryImpl instance, exposed as a public read-only property.
 */
package common.domain.awake.usecase

import common.data.box.repository.BoxWakeRepositoryImpl

class BoxAwakeUseCase(
    val repository: BoxWakeRepositoryImpl
)
