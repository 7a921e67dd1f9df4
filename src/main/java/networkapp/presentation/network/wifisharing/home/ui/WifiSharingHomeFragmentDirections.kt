/*
 * Builds the NavDirections for the sharing home's four navigations. Each factory passes its
 * arguments unchanged into a new action object and returns it as NavDirections, so callers depend
 * only on that interface.
 */
package networkapp.presentation.network.wifisharing.home.ui

import androidx.navigation.NavDirections
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameConfiguration

/**
 * The sharing home's actions, one factory per action class of this package; never instantiated itself.
 */
public class WifiSharingHomeFragmentDirections private constructor() {
  public companion object {
    public fun actionWifiSharingHomeToWifiGuestAccessEdit(boxId: String): NavDirections =
        ActionWifiSharingHomeToWifiGuestAccessEdit(boxId)

    /**
     * resultKey names the result the picked network is expected under, and networks carries the
     * current selection index.
     */
    public fun actionWifiSharingHomeToNetworkPicker(resultKey: String, networks: WifiSharingNetworks): NavDirections =
        ActionWifiSharingHomeToNetworkPicker(resultKey, networks)

    public fun actionWifiSharingHomeToGuestSsidRename(configuration: GuestSsidRenameConfiguration): NavDirections =
        ActionWifiSharingHomeToGuestSsidRename(configuration)

    /**
     * toolbarTitle is required here, unlike the nullable one in the discovery screen's activation
     * action.
     */
    public fun actionWifiSharingHomeToWifiSharingWifiActivationFragment(boxId: String, toolbarTitle: String): NavDirections =
        ActionWifiSharingHomeToWifiSharingWifiActivationFragment(boxId, toolbarTitle)
  }
}
