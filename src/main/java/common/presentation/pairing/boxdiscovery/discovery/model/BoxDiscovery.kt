/*
 * Presentation states of box discovery: finished states carry either a found box or a not-found
 * flag for missing wifi, while in-progress states carry the box type being sought.
 */
package common.presentation.pairing.boxdiscovery.discovery.model

import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

sealed interface BoxDiscovery {

    sealed interface Done : BoxDiscovery {
        data class Found(val box: Box) : Done
        data class NotFound(val noWifi: Boolean) : Done
    }

    sealed interface InProgress : BoxDiscovery {
        data class WaitingWifi(val boxType: BoxType) : InProgress
        data class SearchingBox(val boxType: BoxType) : InProgress
    }
}
