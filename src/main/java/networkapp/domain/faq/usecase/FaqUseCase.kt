package networkapp.domain.faq.usecase

import com.bumptech.glide.load.model.ByteBufferEncoder

import common.data.apps.repository.BrandApplicationRepositoryImpl
import common.data.box.repository.BoxWakeRepositoryImpl

/**
 * Dependencies are concrete implementation classes, so construction needs those exact types.
 */
class FaqUseCase(
    private val wakeRepository: BoxWakeRepositoryImpl,
    private val appRepository: BrandApplicationRepositoryImpl,
    private val supportRepository: ByteBufferEncoder,
)
