/*
 * Builds the connection part of an access point's UI. Three independent mappers each read the same
 * access point, giving the signal glyph, the strength label and the colour of the quality text.
 * None of them depends on another's result, so their order does not matter.
 */
package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPointUi

class AccessPointToConnectionUi :
    Function1<AccessPoint, AccessPointUi.ConnectionUi> {

    private val signalUiMapper = AccessPointToSignalUi()
    private val strengthLabelMapper = SignalStrengthToStringUi()
    private val strengthColorMapper = AccessPointToQualityTextColor()

    override fun invoke(accessPoint: AccessPoint) = AccessPointUi.ConnectionUi(
        signal = signalUiMapper(accessPoint),
        connectivityText = strengthLabelMapper(accessPoint),
        signalQualityTextColor = strengthColorMapper(accessPoint)
    )
}
