/*
 * Bundles port-validation results: the allowed port range plus separate error lists for the
 * single-port and range inputs. Range errors name the start and end separately, so one range can
 * report several problems together.
 */
package networkapp.presentation.network.lan.port.common.model

data class PortForwardingPortErrors(
    val validRange: IntRange,
    val uniquePort: List<Error>,
    val rangePort: List<Error>
) {
    sealed interface Error {
        sealed interface Unique : Error {
            data object InvalidFormat : Unique
            data object PortOutOfRange : Unique
        }

        sealed interface Range : Error {
            data object InvalidStartPortFormat : Range
            data object InvalidEndPortFormat : Range
            data object StartPortOutOfRange : Range
            data object EndPortOutOfRange : Range
            data object StartGreater : Range
        }
    }
}
