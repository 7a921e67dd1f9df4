/*
 * Maps each home pager page to the home feature it stands for; the exhaustive when needs a branch
 * for every page.
 */
package networkapp.presentation.network.wifisharing.home.mapper

import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeViewHolder.Companion.Page

class PageToHomeFeature : Function1<Page, HomeFeature> {
    override fun invoke(page: Page) = when (page) {
        Page.WIFI_ACCESS -> HomeFeature.MainWifiSharing
        Page.GUEST_ACCESS -> HomeFeature.GuestAccess
    }
}
