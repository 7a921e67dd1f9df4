/*
 * Binds the guest Wi-Fi access list screen to its view model once the view state is restored. View
 * holders render the list, the load and retry state, blocking action progress and sharing events.
 * Route events become navigation actions from the parent sharing home destination, and share
 * events open a text share sheet. Dialog results, matched by the companion's request keys, go back
 * to the view model.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.CollapsingToolbarViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.common.utils.ShareManager
import common.presentation.common.utils.ShareUi
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.common.ui.SharingEventsViewHolder
import networkapp.presentation.network.wifisharing.guestaccess.list.viewmodel.WifiGuestAccessListViewModel
import networkapp.presentation.network.wifisharing.home.ui.WifiSharingHomeFragmentDirections

class WifiGuestAccessListFragment : Hilt_WifiGuestAccessListFragment() {

    private val viewModel: WifiGuestAccessListViewModel by viewModels()

    /**
     * Read lazily, so a missing "boxId" argument throws only when first used, which is when the
     * CreateGuestAccess route is handled.
     */
    private val boxId by lazy {
        requireArguments().getString("boxId")
            ?: throw IllegalStateException("Missing box id !")
    }

    /**
     * Runs after the view exists, so requireView is valid here. Every observer uses
     * viewLifecycleOwner, so bindings end with this view and are set up again when it is
     * recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        WifiGuestAccessListViewHolder(requireView(), viewLifecycleOwner, viewModel)
        // Retry sets the loading state before fetching, so the loading UI shows while the new
        // request runs.
        ContentLoadingViewHolder(
            containerView = requireView(),
            mainContentId = R.id.wifiGuestAccessList,
            lifecycleOwner = viewLifecycleOwner,
            state = viewModel.requestStatus,
            retry = {
                viewModel.setLoading()
                viewModel.fetchData()
            }
        )
        BlockingActionLoadingViewHolder(requireView(), viewLifecycleOwner, viewModel.actionStatus)

        SharingEventsViewHolder(requireView(), viewLifecycleOwner, viewModel)

        // The app bar lives in the parent fragment's view. This fragment must therefore be hosted
        // by a parent whose view holds wifiSharingHomeAppBarLayout, or requireParentFragment
        // fails.
        val appBarLayout =
            requireParentFragment().requireView().findViewById<StatefullAppBarLayout>(R.id.wifiSharingHomeAppBarLayout)
        val scrollUpButton = requireView().findViewById<RecyclerView>(R.id.wifiGuestAccessList)
        // The non-null assertions throw if either view id is absent from its layout.
        CollapsingToolbarViewHolder(appBarLayout!!, scrollUpButton!!, scrollUpButton)
        // Actions are built from WifiSharingHomeFragmentDirections because navigation starts at
        // the parent home destination, not at this fragment.
        viewModel.route.observe(viewLifecycleOwner) {
            navigateSafe(
                when (it) {
                    WifiGuestAccessListViewModel.Route.CreateGuestAccess -> {
                        WifiSharingHomeFragmentDirections.actionWifiSharingHomeToWifiGuestAccessEdit(
                            boxId
                        )
                    }

                    is WifiGuestAccessListViewModel.Route.SelectNetwork -> {
                        // The picker returns its choice under REQUEST_KEY_NETWORK_PICKER, which
                        // the observer further down receives.
                        WifiSharingHomeFragmentDirections.actionWifiSharingHomeToNetworkPicker(
                            REQUEST_KEY_NETWORK_PICKER, it.configuration
                        )
                    }

                    is WifiGuestAccessListViewModel.Route.RenameGuestSsid -> {
                        WifiSharingHomeFragmentDirections.actionWifiSharingHomeToGuestSsidRename(
                            it.configuration
                        )
                    }
                }
            )
        }
        // The localized message is filled with the emitted network and password, then handed to
        // the platform share chooser.
        viewModel.share.observe(viewLifecycleOwner) {
            val context = requireContext()
            val title = context.getString(R.string.wifi_sharing_chooser_title)
            val text = context.getString(
                R.string.wifi_sharing_message, it.network, it.password
            )
            ShareManager.shareText(requireActivity(), ShareUi(title, text))
        }


        // Results are read from the wifiSharingHome back stack entry, the same destination the
        // actions above start from.
        dialogNavigationResult<PickerResult<WifiInfo>>(
            REQUEST_KEY_NETWORK_PICKER, R.id.wifiSharingHome
        ).observe(viewLifecycleOwner) { result ->
            viewModel.onWifiInfoSelected(result)
        }

        // Only a true result triggers a refetch; false leaves the current list unchanged.
        dialogNavigationResult<Boolean>(
            REQUEST_KEY_EDIT_ACCESS, R.id.wifiSharingHome
        ).observe(viewLifecycleOwner) { result ->
            if (result) {
                viewModel.fetchData()
            }
        }

        // The returned string is passed to the view model as is.
        dialogNavigationResult<String>(
            REQUEST_KEY_RENAME_GUEST_SSID, R.id.wifiSharingHome
        ).observe(viewLifecycleOwner) { result ->
            viewModel.onRenameGuestSsidResult(result)
        }
    }

    /**
     * Each key must be distinct, since each one routes a dialog result to exactly one observer
     * above.
     */
    companion object {
        private const val REQUEST_KEY_NETWORK_PICKER = "x-WifiGuestAccessListFragment-pick-network"
        private const val REQUEST_KEY_EDIT_ACCESS = "x-WifiGuestAccessListFragment-edit-access"
        private const val REQUEST_KEY_RENAME_GUEST_SSID = "x-WifiGuestAccessListFragment-rename-guest-ssid"
    }
}
