/*
 * Hosts the bottom navigation bar and drives the nested nav host bottom_nav_host_fragment from
 * view model events. Each emitted BottomBarDestination becomes a global action carrying its boxId,
 * and Home and Network also carry their action. Reclicks are checked against the nav host's
 * current screen before being sent back to the view model. A back-press callback is bound to the
 * view lifecycle.
 */
package networkapp.presentation.main.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.BottomBarDirections
import fr.evlevel.presentation.databinding.BottomBarFragmentBinding
import networkapp.presentation.main.model.BottomBarDestination
import networkapp.presentation.main.viewmodel.BottomBarViewModel

@AndroidEntryPoint
class BottomBarFragment : Hilt_BottomBarFragment() {

    private val args: BottomBarFragmentArgs by navArgs()

    private val viewModel: BottomBarViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.bottom_bar_fragment

    override val useDefaultAppBar: Boolean
        get() = false

    override val bottomInsetViewId: Int = R.id.bottom_navigation

    override fun init(savedInstanceState: Bundle?) {
        // The view holder is built only for its work on the container view; no reference to it is
        // kept here.
        BottomBarViewHolder(containerView, viewModel, viewLifecycleOwner)
        viewModel.destination.observe(viewLifecycleOwner) { destination ->
            val boxId = destination.boxId
            // Navigation goes to the nested host found by view id, not to this fragment's own
            // controller, so the bar stays on screen while tab content changes.
            requireActivity().findNavController(R.id.bottom_nav_host_fragment)
                .navigateSafe(
                    when (destination) {
                        is BottomBarDestination.Home ->
                            BottomBarDirections.actionGlobalHome(boxId, destination.action)
                        is BottomBarDestination.Device ->
                            BottomBarDirections.actionGlobalDevice(boxId)
                        is BottomBarDestination.Profile ->
                            BottomBarDirections.actionGlobalProfile(boxId)
                        is BottomBarDestination.Network ->
                            BottomBarDirections.actionGlobalNetwork(boxId, destination.action)
                        is BottomBarDestination.More ->
                            BottomBarDirections.actionGlobalMore(boxId)
                    },
                )
        }
        // Polling gets the same view lifecycle owner as the observers registered here.
        viewModel.startPolling(viewLifecycleOwner)
        viewModel.destinationReclick.observe(viewLifecycleOwner) { destination ->
            val currentId = requireActivity().findNavController(R.id.bottom_nav_host_fragment)
                .currentDestination?.id
            // Example: a Device reclick while the nav host shows deviceList gives equal ids, so
            // onRootTabReclick runs; with any other screen on top, onDestination is called for the
            // Device tab instead.
            val destinationId = when (destination) {
                is BottomBarDestination.Home -> R.id.homeScreen
                is BottomBarDestination.Device -> R.id.deviceList
                is BottomBarDestination.Profile -> R.id.profileList
                is BottomBarDestination.Network -> R.id.networkHome
                is BottomBarDestination.More -> R.id.more_home
            }
            if (currentId != destinationId) {
                // Switch tab (navigate to the newly selected destination).
                viewModel.onDestination(destination)
            } else {
                // Re-click on the tab's root destination.
                viewModel.onRootTabReclick()
            }
        }

        // Reuse the binding cached on the container view, or bind it once and cache it.
        val containerView = containerView
        // The as? cast yields null for a missing or differently typed tag, which falls through to
        // calling the static bind method by reflection and storing the result.
        val binding = containerView.getTag(R.id.view_binding) as? BottomBarFragmentBinding
            ?: (BottomBarFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as BottomBarFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        // Back goes to the home tab first, then pops the tab's back stack, then closes the activity.
        val activity = requireActivity()
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Example: on the Profile tab the first back press only selects the home item; a
            // second press, now on home, reaches the else branch.
            if (binding.bottomNavigation.selectedItemId != R.id.home) {
                binding.bottomNavigation.selectedItemId = R.id.home
            } else {
                val navHost = activity
                    .findNavController(R.id.bottom_nav_host_fragment)
                // popBackStack returns false when nothing can be popped, and only then does the
                // activity finish.
                if (!navHost.popBackStack()) activity.finish()
            }
        }
    }
}
