/*
 * Exposes three repositories as public properties and has no behaviour of its own, so callers
 * reach them through this holder.
 */
package networkapp.domain.faq.usecase

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.box.repository.BoxWakeRepositoryImpl
import networkapp.data.faq.repository.SupportRepositoryImpl

class FaqUseCase(
    val wakeRepository: BoxWakeRepositoryImpl,
    val appRepository: BrandApplicationRepositoryImpl,
    val supportRepository: SupportRepositoryImpl,
)
