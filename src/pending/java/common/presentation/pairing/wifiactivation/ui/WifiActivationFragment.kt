/*
 * Shows the Wi-Fi activation step of pairing and moves on to box discovery once the view model
 * reports that Wi-Fi is on. init sets up the toolbar and view holder, then observes isWifiEnabled
 * and requireManualAction. Coming back from the Wi-Fi settings screen makes the view model wait
 * again for Wi-Fi.
 */
package common.presentation.pairing.wifiactivation.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

import common.presentation.pairing.wifiactivation.viewmodel.WifiActivationViewModel

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.network.R

import kotlin.reflect.KClass

@AndroidEntryPoint
open class WifiActivationFragment : BaseTrackableFragment<WifiActivationViewModel>() {

    /**
     * Read from the fragment's arguments on first access; boxType is passed on unchanged to the
     * next destination.
     */
    private val args: WifiActivationFragmentArgs by navArgs()

    override val fragmentLayout = R.layout.pairing_wifi_activation_fragment
    val viewModel: WifiActivationViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun init(savedInstanceState: Bundle?) {
        resetToolbar(R.string.pairing_add_evlevel_title, true)
        // The view holder is built only for its setup work on the container view and is not kept.
        WifiActivationViewHolder(
            containerView = containerView,
            viewLifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
        )

        // A false value does nothing, so the screen stays until a true value arrives.
        viewModel.isWifiEnabled.observe(viewLifecycleOwner, ::goToNextStep)
        viewModel.requireManualAction.observe(viewLifecycleOwner) {
            lifecycleScope.showAlert(pairingAlerts, it)
        }
    }

    open fun goToNextStep(isWifiEnabled: Boolean) {
        if (isWifiEnabled) {
            navigateSafe(
                WifiActivationFragmentDirections.ActionWifiActivationToBoxDiscovery(args.boxType),
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code of the Wi-Fi settings screen
        if (requestCode == 17808) {
            // Here, no matter about result code
            viewModel.waitForWifiEnabled()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
