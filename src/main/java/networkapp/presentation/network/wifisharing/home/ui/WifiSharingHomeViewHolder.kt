/*
 * Wraps the Wi-Fi sharing home layout: it gets its binding through WifiSharingHomeBindingDelegate,
 * marks the app bar selected while the content scrolls, and defines the two pages whose enum order
 * drives both PagerAdapter and the tab titles.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.view.coordinator.ScrollStateCoordinatorLayout

import networkapp.presentation.network.wifisharing.access.ui.WifiAccessFragment
import networkapp.presentation.network.wifisharing.guestaccess.list.ui.WifiGuestAccessListFragment

class WifiSharingHomeViewHolder(
        override val containerView: View,
        val lifecycleOwner: LifecycleOwner,
) : LayoutContainer {
	
	val binding by WifiSharingHomeBindingDelegate
	
	init {
		with(binding) {
			// Any state other than IDLE sets isSelected on the app bar; returning to IDLE clears
			// it.
			wifiSharingHomeContent.onScrollStateChange = { scrolled ->
				wifiSharingHomeAppBarLayout.isSelected = scrolled != ScrollStateCoordinatorLayout.ScrollState.IDLE
			}
		}
	}
	
	companion object {
		enum class Page {
			WIFI_ACCESS,
			GUEST_ACCESS;
		}
	}
	
	class PagerAdapter(
			fragment: Fragment,
			val boxId: String

	) : FragmentStateAdapter(fragment) {
		
		/**
		 * The page count comes from the enum, so adding an entry adds a page, and the exhaustive
		 * when below will not compile until that page gets a fragment.
		 */
		override fun getItemCount(): Int = Page.entries.size
		
		override fun createFragment(position: Int): Fragment {
			return when (Page.entries[position]) {
				Page.WIFI_ACCESS -> {
					WifiAccessFragment().apply {
						arguments = bundleOf("boxId" to boxId)
					}
				}
				Page.GUEST_ACCESS -> {
					WifiGuestAccessListFragment().apply {
						arguments = bundleOf("boxId" to boxId)
					}
				}
			}
		}
	}
}
