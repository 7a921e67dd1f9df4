/*
 * Builds the home standby status from the domain one, reusing StandbyStatusToPlanningType for the
 * planning type.
 */
package networkapp.presentation.network.home.mapper

import java.util.Date

import networkapp.domain.standby.model.StandbyStatus
import networkapp.presentation.network.home.model.NetworkHome

class StandbyStatusToPresentation : (StandbyStatus) -> NetworkHome.StandbyStatus {
	private val typeMapper = StandbyStatusToPlanningType()

	override fun invoke(status: StandbyStatus): NetworkHome.StandbyStatus = status.run {
		NetworkHome.StandbyStatus(
			isEnabled = isEnabled,
			planningType = typeMapper(this),
			isSuspendAvailable,
			nextChangeTime?.toLong()?.let {
				// nextChangeTime is read as epoch milliseconds by Date; a null value leaves the
				// date null.
				Date(it)
			}
		)
	}
}
