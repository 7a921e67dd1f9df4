package networkapp.presentation.network.home.ui

import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeViewHolder
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeViewHolder.Companion.Page

/**
 * Page selection of the Wi-Fi sharing home's pager: both pages scroll under the one app bar of the
 * sharing home, so a newly selected page starts with it expanded. pageToFeature names the page's feature.
 */
class NetworkFragmentPageChangeListener(
    private val holder: WifiSharingHomeViewHolder,
    val pageToFeature: (Page) -> HomeFeature,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        holder.binding.wifiSharingHomeAppBarLayout.setExpanded(true)
    }
}
