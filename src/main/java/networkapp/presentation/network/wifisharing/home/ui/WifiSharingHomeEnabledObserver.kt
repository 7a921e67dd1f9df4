/*
 * Sets up the wifi-sharing home pager and tabs whenever an Enabled value arrives. It builds a
 * pager adapter from the fragment and its box id, and registers a page-change listener tied to the
 * holder's lifecycle owner. It then links the tab row to the pager and selects the tab that
 * matches the event's feature.
 */
package networkapp.presentation.network.wifisharing.home.ui

import androidx.lifecycle.Observer
import common.presentation.common.extension.ui.setOnPageChangeListener
import com.google.android.material.tabs.TabLayoutMediator
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.home.ui.NetworkFragmentPageChangeListener
import networkapp.presentation.network.wifisharing.home.mapper.PageToHomeFeature
import networkapp.presentation.network.wifisharing.home.model.WifiSharingHome

class WifiSharingHomeEnabledObserver(
    private val holder: WifiSharingHomeViewHolder,
    private val fragment: WifiSharingHomeFragment
) : Observer<WifiSharingHome.Enabled> {

    override fun onChanged(event: WifiSharingHome.Enabled) {
        val pager = holder.binding.wifiSharingHomeViewPager

        pager.adapter = WifiSharingHomeViewHolder.PagerAdapter(fragment, fragment.args.boxId)
        // Keeps one page on each side of the current one alive, so switching between these two
        // pages does not recreate them.
        pager.offscreenPageLimit = 1

        pager.setOnPageChangeListener(
            holder.lifecycleOwner,
            NetworkFragmentPageChangeListener(holder, PageToHomeFeature())
        )

        // The adapter must be set before attach, because TabLayoutMediator creates the tabs from
        // the adapter and fails when the pager has none.
        TabLayoutMediator(
            holder.binding.wifiSharingHomeTabs,
            pager,
            WifiSharingTabConfigurationStrategy(holder)
        ).attach()

        // As an expression this when must cover every HomeFeature case, so each new case needs a
        // branch here.
        val page = when (event.homeFeature) {
            HomeFeature.MainWifiSharing -> WifiSharingHomeViewHolder.Companion.Page.WIFI_ACCESS
            HomeFeature.GuestAccess -> WifiSharingHomeViewHolder.Companion.Page.GUEST_ACCESS
        }

        holder.binding.wifiSharingHomeTabs.apply {
            // Relies on the tab order matching the Page enum order; for example GUEST_ACCESS, with
            // ordinal 1, selects the second tab.
            selectTab(
                getTabAt(page.ordinal),
                true
            )
        }
    }
}
