/*
 * Runs the box authorization step of pairing. It turns routes from a view model scoped to the
 * authorization graph into navigation, and it feeds results from the broken and error screens back
 * into that flow. A second view model, scoped to the wider pairing graph, holds the Wi-Fi and the
 * abort action. A Paired route only releases the Wi-Fi, and the connected signal that follows is
 * what leaves pairing. Views are bound by a view holder that shares the authorization view model.
 */
package common.presentation.pairing.authorization.authorize.ui

import android.os.Bundle
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import common.presentation.pairing.authorization.authorize.viewmodel.BoxAuthorizationViewModel
import common.presentation.pairing.authorization.common.model.BoxAuthorizationBrokenResult
import common.presentation.pairing.common.viewmodel.PairingViewModel
import common.presentation.pairing.error.model.PairingErrorAction
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class BoxAuthorizationFragment : Hilt_BoxAuthorizationFragment() {

    @Inject
    lateinit var appEntryPoint: StartUpDirections.ActionGlobalRouter

    override val fragmentLayout: Int
        get() = R.layout.pairing_box_authorization_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Scoped to the R.id.authorization graph, so every destination in that graph and the view
     * holder share one instance.
     */
    val viewModel: BoxAuthorizationViewModel by hiltNavGraphViewModels(
        R.id.authorization
    )

    /**
     * Scoped to R.id.pairing, so its Wi-Fi and abort state are shared with the other pairing
     * screens.
     */
    private val pairingViewModel: PairingViewModel by hiltNavGraphViewModels(
        R.id.pairing
    )

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, ::navigate)
            // Once the Wi-Fi held for pairing is released, pairing is left for the app's entry point.
            observe(pairingViewModel.connected) { navigateSafe(appEntryPoint) }
            // Both results are read from the R.id.boxAuthorization back stack entry under string
            // keys, so the returning screens must set these exact keys.
            observeNavigationResult("pairing-result-key", R.id.boxAuthorization, ::onPairingErrorAction)
            observeNavigationResult("broken-result-key", R.id.boxAuthorization, ::onBrokenResult)
        }
        initializer.views { view, lifecycleOwner ->
            BoxAuthorizationViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun navigate(route: BoxAuthorizationViewModel.Route) {
        when (route) {
            is BoxAuthorizationViewModel.Route.Broken ->
                navigateSafe(ActionBoxAuthorizationToBrokenScreen())
            is BoxAuthorizationViewModel.Route.Paired -> pairingViewModel.releaseWifi()
            BoxAuthorizationViewModel.Route.Quit -> findNavController().popBackStack()
            is BoxAuthorizationViewModel.Route.Error ->
                navigateSafe(ActionBoxAuthorizationToFailedPairingHelp(route.error))
            BoxAuthorizationViewModel.Route.Support -> {
                // Pairing is aborted before moving to support, just as error actions 1 and 2 abort
                // before popping.
                pairingViewModel.onAbort()
                navigateSafe(ActionBoxAuthorizationToSupport())
            }
        }
    }

    private fun onPairingErrorAction(action: PairingErrorAction) {
        // The first action retries the pairing, the two others abort it
        when (action.ordinal) {
            0 -> viewModel.startPairing()
            1, 2 -> {
                pairingViewModel.onAbort()
                findNavController().popBackStack()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onBrokenResult(result: BoxAuthorizationBrokenResult) {
        // Neither outcome navigates here. Each is passed back to the view model.
        when (result) {
            is BoxAuthorizationBrokenResult.DismissedWithError -> viewModel.onBrokenResult(result.error)
            BoxAuthorizationBrokenResult.Support -> viewModel.onSupportRequest()
        }
    }

    override fun showQuitConfirmation(onConfirm: () -> Unit) {
        CompatMaterialAlertDialogBuilder(
            requireContext(),
            R.style.Dialog_Destructive
        ).apply {
            setTitle(R.string.pairing_quit_warning_desc)
            // The cancel button only closes the dialog. Only the positive button runs onConfirm.
            setNegativeButton(R.string.pairing_quit_warning_cancel) { _, _ -> }
            setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> onConfirm() }
            show()
        }
    }
}
