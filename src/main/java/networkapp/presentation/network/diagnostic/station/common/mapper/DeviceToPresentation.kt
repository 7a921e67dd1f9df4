/*
 * Maps a domain Device to the parcelable DiagnosticDevice, taking its primary name, its id and the
 * icon of its host type.
 */
package networkapp.presentation.network.diagnostic.station.common.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

internal class DeviceToPresentation : (Device) -> DiagnosticDevice {
	override fun invoke(device: Device) = with(device) {
		DiagnosticDevice(
			name = primaryName,
			id = id,
			icon = hostType.icon
		)
	}
}
