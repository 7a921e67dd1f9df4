/*
 * Drives the box discovery step of pairing by turning each route emitted by the view model into
 * navigation to the Wi-Fi check, discovered or not-discovered screen, or into a back-stack pop on
 * quit. Actions returned from the not-found screen are passed back to the view model's onAction.
 * The view holder binds views to the same view model instance, and quitting goes through a
 * confirmation dialog.
 */
package common.presentation.pairing.boxdiscovery.discovery.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.pairing.boxdiscovery.discovery.model.FailedDiscoveryAction
import common.presentation.pairing.boxdiscovery.discovery.model.Route
import common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class BoxDiscoveryFragment : Hilt_BoxDiscoveryFragment() {

    override val fragmentLayout: Int
        get() = R.layout.pairing_box_discovery_fragment

    override fun canQuit() = false

    override fun showQuitConfirmation(onQuit: () -> Unit) {
        requireContext().apply {
            CompatMaterialAlertDialogBuilder(this, R.style.Dialog_Destructive)
                .setTitle(R.string.pairing_quit_warning_desc)
                .setNegativeButton(R.string.pairing_quit_warning_cancel) { _, _ -> }
                .setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> onQuit.invoke() }
                .show()
        }
    }

    /**
     * Scoped to this fragment, so the route observer, the result listener and the view holder all
     * share one instance.
     */
    private val viewModel by viewModels<BoxDiscoveryViewModel>()

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(fragmentInitializer: Initializer, savedInstanceState: Bundle?) {
        fragmentInitializer.fragment {
            observe(viewModel.route) {
                when (it) {
                    is Route.WifiConfig -> navigateSafe(
                        BoxDiscoveryFragmentDirections.actionBoxDiscoveryToWifiCheck(it.boxType)
                    )
                    is Route.Discovered -> navigateSafe(
                        BoxDiscoveryFragmentDirections.actionBoxDiscoveryToBoxDiscovered(
                            it.box,
                            it.boxType,
                        )
                    )
                    is Route.NotFound -> navigateSafe(
                        BoxDiscoveryFragmentDirections.actionBoxDiscoveryToBoxNotDiscovered(
                            it.boxType,
                        )
                    )
                    // Quit is a singleton route, matched by equality rather than a type check, and
                    // leaves by popping the back stack instead of navigating.
                    Route.Quit -> findNavController().popBackStack()
                }
            }
            // Receives a FailedDiscoveryAction posted under this key for the boxDiscovery
            // destination.
            observeNavigationResult<FailedDiscoveryAction>(
                "box-not-found-result",
                R.id.boxDiscovery,
            ) {
                viewModel.onAction(it)
            }
        }
        fragmentInitializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            // Gets the view lifecycle owner, so its bindings follow the view's lifetime rather
            // than the fragment's.
            BoxDiscoveryViewHolder(
                containerView,
                lifecycleOwner,
                viewModel,
            )
        }
    }
}
