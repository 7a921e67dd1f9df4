/*
 * Shows the screen reached when box discovery fails and routes the outcome onward. The view
 * model's action stream drives navigation: a QUIT action opens the Wi-Fi help screen, and any
 * other action is handed back to the previous screen as a navigation result. The retry and help
 * buttons only forward clicks to the view model, whose decision then comes back through that
 * stream.
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import common.presentation.pairing.boxdiscovery.discovery.model.FailedDiscoveryAction
import common.presentation.pairing.boxdiscovery.notdiscovered.viewmodel.BoxNotDiscoveredViewModel

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxNotDiscoveredFragmentBinding

import kotlin.reflect.KClass

class BoxNotDiscoveredFragment : Hilt_BoxNotDiscoveredFragment() {

    private val viewModel: BoxNotDiscoveredViewModel by viewModels()
    /**
     * resultKey names the navigation-result slot the calling screen reads; boxType is forwarded to
     * the Wi-Fi help destination.
     */
    private val args: BoxNotDiscoveredFragmentArgs by navArgs()

    override val fragmentLayout: Int
        get() = R.layout.pairing_box_not_discovered_fragment

    override fun canQuit(): Boolean = false

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.action) {
                when (it) {
                    // A QUIT from the view model goes forward to Wi-Fi help, carrying the box
                    // type, instead of returning to the caller.
                    FailedDiscoveryAction.QUIT -> navigateSafe(
                        BoxNotDiscoveredFragmentDirections.actionDiscoveryToWifiHelp(args.boxType),
                    )
                    else -> {
                        // The result is posted before popping, so it is already stored when this
                        // destination leaves the back stack.
                        setNavigationResult(args.resultKey, it)
                        findNavController().popBackStack()
                    }
                }
            }
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            val container = containerView
            // Reuse the binding cached on the container view, or bind and cache it
            val binding = container.getTag(R.id.view_binding) as? PairingBoxNotDiscoveredFragmentBinding
                ?: PairingBoxNotDiscoveredFragmentBinding.bind(container).also {
                    container.setTag(R.id.view_binding, it)
                }
            binding.apply {
                // Neither click handler navigates itself; navigation happens only when the view
                // model emits on action.
                boxNotDiscoveredRetryButton.setOnClickListener {
                    this@BoxNotDiscoveredFragment.viewModel.retry()
                }
                boxNotDiscoveredHelpButton.setOnClickListener {
                    this@BoxNotDiscoveredFragment.viewModel.help()
                }
            }
        }
    }

    override fun quit() {
        // Unlike a QUIT from the action stream, leaving the screen this way reports QUIT to the
        // caller under resultKey before the base quit runs.
        setNavigationResult(
            args.resultKey,
            FailedDiscoveryAction.QUIT
        )
        super.quit()
    }

    override fun showQuitConfirmation(onConfirm: () -> Unit) {
        // The cancel button's handler is empty, so it only dismisses the dialog; onConfirm runs on
        // the positive button alone.
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
            .setTitle(R.string.pairing_quit_warning_desc)
            .setNegativeButton(R.string.pairing_quit_warning_cancel) { _, _ -> }
            .setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> onConfirm() }
            .show()
    }
}
