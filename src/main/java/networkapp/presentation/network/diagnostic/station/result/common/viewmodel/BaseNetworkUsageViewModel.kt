/*
 * Gives NetworkUsageViewHolder one LiveData of network usages to observe, whichever view model
 * implements it.
 */
package networkapp.presentation.network.diagnostic.station.result.common.viewmodel

import androidx.lifecycle.LiveData
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage

interface BaseNetworkUsageViewModel {
    val networkUsages: LiveData<List<NetworkUsage>>
}
