/*
 * Holds a device's id for display, with an optional name and icon.
 */
package networkapp.presentation.network.diagnostic.station.common.model

data class DiagnosticDeviceUi(
	val id: String,
	val name: String?,
	val icon: String?
)
