package common.domain.pairing.model

import common.domain.box.model.BoxModel

/**
 * What pairing a chosen box type leads to: the box already found on the network, a Wi-Fi check first, or a type
 * the app can't pair.
 */
sealed interface BoxState {
    data class CanPair(val box: BoxModel) : BoxState

    data class NeedWifiCheck(val type: BoxModel.Type) : BoxState

    data class Unsupported(val type: BoxModel.Type) : BoxState
}
