/*
 * Builds the network home model from a domain NetworkState by handing its Wi-Fi status, MAC filter
 * type and standby status to dedicated mappers.
 */
package networkapp.presentation.network.home.mapper

import networkapp.domain.network.model.NetworkState
import networkapp.presentation.network.common.mapper.MacFilterToPresentationMapper
import networkapp.presentation.network.common.mapper.WifiStatusToConfigurationPresentation
import networkapp.presentation.network.home.model.NetworkHome

class NetworkStateToNetworkHome : (NetworkState) -> NetworkHome {
	private val macFilterMapper = MacFilterToPresentationMapper

	/**
	 * Also derives the planning type and the optional next change date.
	 */
	private val standbyStatusMapper = StandbyStatusToPresentation()

	private val configMapper = WifiStatusToConfigurationPresentation()

	/**
	 * isWifiBusy and canDiagnoseStations are always false here, whatever the input state.
	 */
	override fun invoke(networkState: NetworkState): NetworkHome =
		NetworkHome(
			wifiConfiguration = configMapper(networkState.wifiStatus),
			macFilter = macFilterMapper(networkState.macFilterType),
			stanbyStatus = standbyStatusMapper(networkState.standbyStatus),
			isWifiBusy = false,
			canDiagnoseStations = false
		)
}
