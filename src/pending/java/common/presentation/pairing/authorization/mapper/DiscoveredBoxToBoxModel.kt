/*
 * Maps a discovered Box to a BoxModel by passing null first, copying name and id, translating the
 * box type one-to-one, and passing true last.
 */
package common.presentation.pairing.authorization.mapper

import common.domain.box.model.BoxModel
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

import javax.inject.Inject

/**
 * It implements the function type (Box) -> BoxModel, so an injected instance can be called
 * directly like a function.
 */
internal class DiscoveredBoxToBoxModel @Inject constructor() : (Box) -> BoxModel {
    override fun invoke(discoveredBox: Box): BoxModel =
        BoxModel(
            null,
            discoveredBox.name,
            discoveredBox.id,
            when (discoveredBox.type) {
                // PERSISTED has no BoxModel counterpart, so mapping such a box throws
                // IllegalArgumentException. The box's real type must be set before it reaches this
                // mapper.
                BoxType.PERSISTED -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
                BoxType.UNKNOWN -> BoxModel.Type.UNKNOWN
                BoxType.REVOLUTION -> BoxModel.Type.REVOLUTION
                BoxType.MINI -> BoxModel.Type.MINI
                BoxType.DELTA -> BoxModel.Type.DELTA
                BoxType.V8 -> BoxModel.Type.V8
                BoxType.V9 -> BoxModel.Type.V9
                BoxType.CRYSTAL -> BoxModel.Type.CRYSTAL
                BoxType.ONE -> BoxModel.Type.ONE
                BoxType._4G -> BoxModel.Type._4G
            },
            true,
        )
}
