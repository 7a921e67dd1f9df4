/*
 * Converts a discovered Box into a BoxModel. The box name becomes the label and the id is copied.
 * The type is translated to the same-named BoxModel constant. The ssid is always null and fixIp is
 * always true.
 */
package common.presentation.pairing.authorization.authorize.mapper

import common.domain.box.model.BoxModel
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

internal class DiscoveredBoxToBoxModel : Function1<Box, BoxModel> {

    override fun invoke(discoveredBox: Box): BoxModel {
        return BoxModel(
            ssid = null,
            label = discoveredBox.name,
            id = discoveredBox.id,
            type = when (discoveredBox.type) {
                BoxType.REVOLUTION -> BoxModel.Type.REVOLUTION
                BoxType.MINI -> BoxModel.Type.MINI
                BoxType.DELTA -> BoxModel.Type.DELTA
                BoxType.V8 -> BoxModel.Type.V8
                BoxType.V9 -> BoxModel.Type.V9
                BoxType.CRYSTAL -> BoxModel.Type.CRYSTAL
                BoxType.ONE -> BoxModel.Type.ONE
                BoxType._4G -> BoxModel.Type._4G
                BoxType.UNKNOWN -> BoxModel.Type.UNKNOWN
                // PERSISTED has no BoxModel counterpart, so mapping throws
                // IllegalArgumentException; callers must turn it into a concrete type first.
                BoxType.PERSISTED -> throw IllegalArgumentException(
                    "PERSISTED should be replaced by real persisted box type"
                )
            },
            fixIp = true,
        )
    }
}
