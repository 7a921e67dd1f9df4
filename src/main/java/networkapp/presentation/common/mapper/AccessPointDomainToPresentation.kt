/*
 * Converts a domain access point into the presentation model that has the same simple name. The
 * rates and uid are copied unchanged, and each enum is translated constant by constant in the
 * three private extension functions. The connection type is always mapped. Signal strength and
 * Wi-Fi band are optional, so a null domain value stays null instead of becoming UNKNOWN. Other
 * mappers here, such as the camera mapper, reuse this class to attach an access point to their own
 * models.
 */
package networkapp.presentation.common.mapper

import networkapp.domain.common.model.AccessPoint

class AccessPointDomainToPresentation :
    Function1<AccessPoint, networkapp.presentation.common.model.AccessPoint> {

    override fun invoke(accessPoint: AccessPoint): networkapp.presentation.common.model.AccessPoint {
        // Both models are called AccessPoint, so the import names the domain type and the
        // presentation type is always written fully qualified.
        return networkapp.presentation.common.model.AccessPoint(
            rxRate = accessPoint.rxRate,
            txRate = accessPoint.txRate,
            type = accessPoint.type.toPresentation(),
            uid = accessPoint.uid,
            signalStrength = accessPoint.signalStrength?.toSignalStrength(),
            wifiBand = accessPoint.wifiBand?.toPresentation()
        )
    }

    private fun AccessPoint.ConnectionType.toPresentation(): networkapp.presentation.common.model.AccessPoint.ConnectionType {
        // The when has no else branch, so it must be exhaustive. Adding a constant to the domain
        // enum then fails compilation here instead of mapping it silently to a wrong value.
        return when (this) {
            AccessPoint.ConnectionType.WIFI -> networkapp.presentation.common.model.AccessPoint.ConnectionType.WIFI
            AccessPoint.ConnectionType.ETHERNET -> networkapp.presentation.common.model.AccessPoint.ConnectionType.ETHERNET
            AccessPoint.ConnectionType.FREEPLUG -> networkapp.presentation.common.model.AccessPoint.ConnectionType.FREEPLUG
            AccessPoint.ConnectionType.UNKNOWN -> networkapp.presentation.common.model.AccessPoint.ConnectionType.UNKNOWN
        }
    }

    /**
     * The two enums are matched by name, one to one. A renamed or added strength level has to be
     * added on both sides.
     */
    private fun AccessPoint.SignalStrength.toSignalStrength(): networkapp.presentation.common.model.AccessPoint.SignalStrength {
        return when (this) {
            AccessPoint.SignalStrength.VERY_LOW -> networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_LOW
            AccessPoint.SignalStrength.LOW -> networkapp.presentation.common.model.AccessPoint.SignalStrength.LOW
            AccessPoint.SignalStrength.MEDIUM -> networkapp.presentation.common.model.AccessPoint.SignalStrength.MEDIUM
            AccessPoint.SignalStrength.HIGH -> networkapp.presentation.common.model.AccessPoint.SignalStrength.HIGH
            AccessPoint.SignalStrength.VERY_HIGH -> networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_HIGH
            AccessPoint.SignalStrength.UNKNOWN -> networkapp.presentation.common.model.AccessPoint.SignalStrength.UNKNOWN
        }
    }

    /**
     * The band constants start with an underscore because a Kotlin identifier cannot begin with a
     * digit.
     */
    private fun AccessPoint.WifiBand.toPresentation(): networkapp.presentation.common.model.AccessPoint.WifiBand {
        return when (this) {
            AccessPoint.WifiBand._2_4G -> networkapp.presentation.common.model.AccessPoint.WifiBand._2_4G
            AccessPoint.WifiBand._5G -> networkapp.presentation.common.model.AccessPoint.WifiBand._5G
            AccessPoint.WifiBand._6G -> networkapp.presentation.common.model.AccessPoint.WifiBand._6G
            AccessPoint.WifiBand.UNKNOWN -> networkapp.presentation.common.model.AccessPoint.WifiBand.UNKNOWN
        }
    }
}
