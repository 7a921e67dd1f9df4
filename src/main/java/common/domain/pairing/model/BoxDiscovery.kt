/*
 * Sealed states of box discovery: InProgress steps cover waiting for Wi-Fi, joining it and
 * searching for the box; Done outcomes are Found with its BoxModel, NotFound or NoWifi.
 */
package common.domain.pairing.model

import common.domain.box.model.BoxModel

sealed interface BoxDiscovery {
    sealed interface InProgress : BoxDiscovery {
        data object WaitingWifi : InProgress
        data object ConnectingWifi : InProgress
        data object SearchingBox : InProgress
    }

    sealed interface Done : BoxDiscovery {
        data class Found(val boxModel: BoxModel) : Done
        data object NotFound : Done
        data object NoWifi : Done
    }
}
