/*
 * Connects a RecyclerView to a view model's network usages. The constructor sets the adapter, adds
 * a divider decoration and starts observing the LiveData. On each emission the observer maps every
 * NetworkUsage to a list item holding a string resource, a drawable resource and a level from 0 to
 * 2, then submits the whole list. NetworkUsageItemViewHolder reads those three fields to draw each
 * row. Observation lasts as long as the given lifecycle owner, so callers do not need to keep a
 * reference to this object.
 */
package networkapp.presentation.network.diagnostic.station.result.common.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsageListItem
import networkapp.presentation.network.diagnostic.station.result.common.viewmodel.BaseNetworkUsageViewModel

class NetworkUsageViewHolder(
    override val containerView: View,
    view: RecyclerView,
    lifeCycleOwner: LifecycleOwner,
    viewModel: BaseNetworkUsageViewModel
) : LayoutContainer {

    /**
     * Owned by this holder and set on the RecyclerView, so submitted items reach that list.
     */
    val usageAdapter = NetworkUsageAdapter()

    init {
        view.adapter = usageAdapter
        val context = containerView.context
        view.addItemDecoration(DividerItemDecorationSpacing(context, null).apply {
            // The `!!` throws if the divider drawable cannot be loaded.
            setDrawable(context.getDrawable(R.drawable.list_divider)!!)
        })

        // LiveData holds this observer, and as an inner class the observer holds this holder,
        // which keeps it alive while the owner is active.
        viewModel.networkUsages.observe(lifeCycleOwner, NetworkUsageObserver())
    }

    private inner class NetworkUsageObserver : Observer<List<NetworkUsage>> {
        override fun onChanged(networkUsageList: List<NetworkUsage>) {
            val listItems = networkUsageList.map {
                // Each `when` is used as an expression over an enum, so adding a Type or Level
                // without a branch stops the build.
                val title = when (it.type) {
                    NetworkUsage.Type.EMAIL -> R.string.station_diagnostic_network_usage_email
                    NetworkUsage.Type.INTERNET -> R.string.station_diagnostic_network_usage_internet
                    NetworkUsage.Type.HD_TV -> R.string.station_diagnostic_network_usage_hd_tv
                    NetworkUsage.Type.UHD_VIDEO -> R.string.station_diagnostic_network_usage_uhd_video
                }

                val icon = when (it.type) {
                    NetworkUsage.Type.EMAIL -> R.drawable.ic_network_usage_mail
                    NetworkUsage.Type.INTERNET -> R.drawable.ic_network_usage_internet
                    NetworkUsage.Type.HD_TV -> R.drawable.ic_network_usage_hdtv
                    NetworkUsage.Type.UHD_VIDEO -> R.drawable.ic_network_usage_uhdvideo
                }

                // Level index in the level-list drawable
                val networkUsageImageLevel = when (it.level) {
                    NetworkUsage.Level.LIMITED -> 0
                    NetworkUsage.Level.GOOD -> 1
                    NetworkUsage.Level.EXCELLENT -> 2
                }

                NetworkUsageListItem(title, icon, networkUsageImageLevel)
            }

            // Each emission replaces the whole list rather than appending to it.
            usageAdapter.submitList(listItems)
        }
    }
}
