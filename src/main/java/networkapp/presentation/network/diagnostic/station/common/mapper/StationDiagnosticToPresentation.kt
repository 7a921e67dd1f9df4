/*
 * Converts a whole domain station diagnostic into the parcelable presentation model by combining
 * the device mapper, the problems mapper and the estimated download rate.
 */
package networkapp.presentation.network.diagnostic.station.common.mapper

import networkapp.domain.network.model.StationDiagnostic

internal class StationDiagnosticToPresentation : (StationDiagnostic) -> networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic {
	private val problemsMapper = ProblemsToPresentation()

	/**
	 * Throws IllegalArgumentException when the domain device is null, because the presentation
	 * model requires a device.
	 */
	override fun invoke(diagnostic: StationDiagnostic) =
		networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic(
			device = diagnostic.device?.let(DeviceToPresentation()) ?: throw IllegalArgumentException("Missing device !"),
			problems = diagnostic.checks.let(problemsMapper),
			estimatedDownloadRate = diagnostic.estimatedRates.download,
		)
}
