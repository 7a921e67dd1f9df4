/*
 * Shows the Wi-Fi access screen and turns view model events into navigation and sharing. Once the
 * view state is restored, it builds the view holders for content, events and loading, and links
 * the parent fragment's collapsing app bar to this screen's scroll view. When the view model asks
 * for a network, it opens a picker dialog. The chosen network comes back through a dialog result
 * under a shared key and is passed to the view model. A share event opens a text share containing
 * the network and password.
 */
package networkapp.presentation.network.wifisharing.access.ui

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import common.presentation.common.ui.CollapsingToolbarViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.common.utils.ShareManager
import common.presentation.common.utils.ShareUi
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.access.viewmodel.WifiAccessViewModel
import networkapp.presentation.network.wifisharing.common.model.WifiShare
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import networkapp.presentation.network.wifisharing.common.ui.SharingEventsViewHolder
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeFragmentDirections

@AndroidEntryPoint
internal class WifiAccessFragment : Hilt_WifiAccessFragment() {
    private val viewModel by viewModels<WifiAccessViewModel>()

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again for the next view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val viewHolder = WifiAccessViewHolder(requireView(), owner = viewLifecycleOwner, viewModel = viewModel)
        // The app bar is in the parent fragment's view, so this fragment must sit inside that
        // parent; the !! below throws if the view is not found.
        val tabsAppBar = requireParentFragment().requireView().findViewById<StatefullAppBarLayout>(R.id.wifiSharingHomeAppBarLayout)
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.wifiAccessMainScroll)
        val toolbarViewHolder = CollapsingToolbarViewHolder(
            tabsAppBar!!,
            scrollView!!,
            null
        )
        val eventsViewHolder = SharingEventsViewHolder(
            containerView = requireView(),
            owner = viewLifecycleOwner,
            model = viewModel
        )
        val loadingViewHolder =
            ContentLoadingViewHolder(requireView(), R.id.wifiAccessMainScroll, viewLifecycleOwner, viewModel.requestStatus)
        viewModel.requestNetworkPicker.observe(viewLifecycleOwner, ::onRequestNetworkPicker)
        viewModel.share.observe(viewLifecycleOwner, ::onShare)
        // The result is read under the same key that was passed to the picker, on the
        // wifiSharingHome destination; any result that is not a single pick is ignored.
        dialogNavigationResult<PickerResult<WifiInfo>>(REQUEST_KEY_WIFI_NETWORK, R.id.wifiSharingHome)
            .observe(viewLifecycleOwner) { result ->
                (result as? PickerResult.Single<WifiInfo>)?.let { viewModel.onNetworkChoice(it.value) }
            }
    }

    private fun onRequestNetworkPicker(networks: WifiSharingNetworks) {
        navigateSafe(
            WifiSharingHomeFragmentDirections.actionWifiSharingHomeToNetworkPicker(
                resultKey = REQUEST_KEY_WIFI_NETWORK,
                networks = networks
            )
        )
    }

    private fun onShare(share: WifiShare) {
        val activity = requireActivity()
        ShareManager.shareText(
            activity,
            ShareUi(
                title = requireContext().getString(R.string.wifi_sharing_chooser_title),
                message = requireContext().getString(R.string.wifi_sharing_message, share.network, share.password)
            )
        )
    }

    companion object {
        /**
         * This key links the picker navigation to the result observer, so both must use the same
         * value.
         */
        private const val REQUEST_KEY_WIFI_NETWORK = "x-WifiAccessFragment-pick-network"
    }
}
