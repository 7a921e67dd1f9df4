/*
 * Hosts the box authorization step of pairing. init builds view holders bound to a view model for
 * this screen and to a pairing view model shared across the pairing navigation graph. LiveData
 * observers react to results: a paired box makes the shared model release Wi-Fi, and the shared
 * model's connected event navigates to the injected entry point. Errors open the failed-pairing
 * help destination, and an action returned under "pairing-result-key" is handled by onErrorResult.
 */
package common.presentation.pairing.authorization.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.pairing.authorization.viewmodel.BoxAuthorizationViewModel
import common.presentation.pairing.common.viewmodel.PairingViewModel
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorAction

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

import javax.inject.Inject

import kotlin.reflect.KClass

@AndroidEntryPoint
internal class BoxAuthorizationFragment :
    ContentContainerFragment<BoxAuthorizationViewModel, NoArgs>() {

    @Inject
    lateinit var appEntryPoint: NavDirections

    val viewModel: BoxAuthorizationViewModel by viewModels()
    /**
     * Scoped to the R.id.pairing graph, so destinations in that graph share one instance and its
     * loading and connection state.
     */
    private val pairingViewModel: PairingViewModel by hiltNavGraphViewModels(R.id.pairing)

    override val fragmentLayout: Int
        get() = R.layout.pairing_box_authorization_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Runs with requireView() as the receiver, so it needs the view to exist already. Every
     * observer uses viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun init(savedInstanceState: Bundle?) = with(requireView()) {
        resetToolbar(title = R.string.pairing_add_evlevel_title, isHomeReachable = true)
        BoxAuthorizationViewHolder(
            containerView = this,
            owner = viewLifecycleOwner,
            viewModel = viewModel,
        )
        ContentLoadingViewHolder(
            containerView = this,
            containerLayoutId = null,
            lifecycleOwner = viewLifecycleOwner,
            loadingStatus = viewModel.requestStatus,
            onRetry = viewModel::retry,
        )
        // The blocking overlay follows the shared pairing model's loading flag, not this screen's
        // request status.
        BlockingActionLoadingViewHolder(
            containerView = this,
            lifecycleOwner = viewLifecycleOwner,
            loading = pairingViewModel.loading,
        )

        // The emitted box is ignored. Only the event matters, and it asks the shared pairing model
        // to release Wi-Fi.
        viewModel.pairedBox.observe(viewLifecycleOwner) {
            pairingViewModel.releaseWifi()
        }
        viewModel.quit.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.error.observe(viewLifecycleOwner, ::goToError)
        // The target comes from injection rather than from the generated directions, and
        // navigateSafe wraps the move.
        pairingViewModel.connected.observe(viewLifecycleOwner) {
            navigateSafe(appEntryPoint)
        }

        // The key and destination id must match those used when the result is posted, or
        // onErrorResult never runs.
        dialogNavigationResult(
            key = "pairing-result-key",
            destinationId = R.id.boxAuthorization,
            navController = findNavController()
        ).observe(viewLifecycleOwner, ::onErrorResult)
    }

    /**
     * The error travels as a navigation argument to the failed-pairing help destination.
     */
    private fun goToError(error: PairingError) {
        navigateSafe(BoxAuthorizationFragmentDirections.actionBoxAuthorizationToFailedPairingHelp(error))
    }

    /**
     * RETRY restarts pairing, ABORT hands off to the shared pairing state, and GO_BACK only leaves
     * this screen.
     */
    private fun onErrorResult(action: PairingErrorAction) {
        when (action) {
            PairingErrorAction.RETRY -> viewModel.startPairing()
            PairingErrorAction.ABORT -> pairingViewModel.onAbort()
            PairingErrorAction.GO_BACK -> findNavController().popBackStack()
        }
    }
}
