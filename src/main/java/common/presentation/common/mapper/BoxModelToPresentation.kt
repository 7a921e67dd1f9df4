/*
 * Converts a domain box into the presentation Box. The model goes through BoxTypeToPresentation,
 * and the default name is used when the stored name is null or empty.
 */
package common.presentation.common.mapper

import common.domain.box.model.BoxModel
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

class BoxModelToPresentation : (BoxModel) -> Box {

    override fun invoke(box: BoxModel): Box {
        val type = BoxTypeToPresentation(box.model)
        // CRYSTAL and _4G map to Unsupported, so a box of either model throws
        // IllegalArgumentException here.
        require(type is BoxType.Supported) { "Unsupported box type: ${box.model}" }
        return Box(
            name = (box.name?.takeIf { it.isNotEmpty() } ?: box.defaultName),
            id = box.id,
            type = type,
            apiVersion = box.apiVersion?.toString()
        )
    }
}
