/*
 * Titles each tab by mapping its position to the same Page entry that PagerAdapter uses, so tab
 * labels and fragments stay in the same order.
 */
package networkapp.presentation.network.wifisharing.home.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import fr.evlevel.network.R

class WifiSharingTabConfigurationStrategy(
        val holder: WifiSharingHomeViewHolder
) : TabLayoutMediator.TabConfigurationStrategy {
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		val context = holder.containerView.context
		// A position outside Page.entries would throw; the mediator asks only for positions below
		// the adapter's item count, which equals the entry count.
		tab.text = context.getString(
				when (WifiSharingHomeViewHolder.Companion.Page.entries[position]) {
					WifiSharingHomeViewHolder.Companion.Page.WIFI_ACCESS -> R.string.wifi_sharing_page_wifi_access
					WifiSharingHomeViewHolder.Companion.Page.GUEST_ACCESS -> R.string.wifi_sharing_page_guest_access
				}
		)
	}
}
