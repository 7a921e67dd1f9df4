/*
 * Shows the pairing screen that follows the discovery of a box, and turns each route the view
 * model emits into a navigation action. The view model is created per fragment and is shared by
 * the view holder, the loading view and the route observer. A result sent back from the update
 * destination is read here, and anything other than success is reported back to the view model.
 * Quitting needs confirmation through a destructive-styled dialog, and a cancel route leads to the
 * injected global router destination.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import common.presentation.pairing.boxdiscovery.discovered.model.Route
import common.presentation.pairing.boxdiscovery.discovered.viewmodel.BoxDiscoveredViewModel
import common.presentation.update.auto.model.UpdateResult
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject

@AndroidEntryPoint
class BoxDiscoveredFragment : Hilt_BoxDiscoveredFragment() {

    // Destination used when the pairing is cancelled
    @Inject
    lateinit var endDirections: StartUpDirections.ActionGlobalRouter

    /**
     * Screen tracking is handed to the view model through a bound method reference.
     */
    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override fun canQuit(): Boolean = false

    private val args: BoxDiscoveredFragmentArgs by navArgs()

    private val viewModel: BoxDiscoveredViewModel by viewModels()

    @LayoutRes
    override val fragmentLayout: Int = R.layout.pairing_box_discovered_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, ::goToNext)
            // Listens for the value stored under "update-result-key" while this destination is
            // current, which is how the update screen's outcome comes back here.
            observeNavigationResult("update-result-key", R.id.boxDiscovered, ::onUpdateResult)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            BoxDiscoveredViewHolder(containerView, lifecycleOwner, viewModel)
            // The loading view follows actionStatus, and its retry runs validate again.
            contentLoading(R.id.boxDiscoverySearch) { request(viewModel.actionStatus, onRetry = viewModel::validate) }
        }
    }

    override fun showQuitConfirmation(onConfirmed: () -> Unit) {
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
            setTitle(R.string.pairing_quit_warning_desc)
            setNegativeButton(R.string.pairing_quit_warning_cancel) { _, _ -> }
            // Only the positive button runs the callback, and the negative button just closes the
            // dialog.
            setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> onConfirmed() }
        }.show()
    }

    private fun goToNext(route: Route) {
        val directions: NavDirections = when (route) {
            is Route.BoxAction.Update -> BoxDiscoveredFragmentDirections.actionBoxDiscoveredToUpdate(args.box)
            is Route.BoxAction.Authorize -> BoxDiscoveredFragmentDirections.actionBoxDiscoveredFragmentToBoxAuthorization(route.box)
            Route.Cancel -> endDirections
        }
        // Every branch ends up here, so any new Route subtype must also be given a destination in
        // the when above.
        navigateSafe(directions)
    }

    private fun onUpdateResult(result: UpdateResult) {
        // SUCCESS needs no action; any other result marks the update as skipped in the view model.
        if (result != UpdateResult.SUCCESS) {
            viewModel.onUpdateSkipped()
        }
    }
}
