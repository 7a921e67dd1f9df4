package common.presentation.pairing.help.wifi.error.outside.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import common.presentation.pairing.help.wifi.error.outside.viewmodel.WifiHelpErrorOutsideViewModel

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class WifiHelpErrorOutsideFragment : Hilt_WifiHelpErrorOutsideFragment() {
    private val viewModel: WifiHelpErrorOutsideViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.pairing_wifi_help_outside_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.views { _, _ ->
            toolbar(block = WifiHelpErrorOutsideToolbarInit())
            WifiHelpErrorOutsideViewHolder(containerView, viewModel)
        }
        // Observing with viewLifecycleOwner stops route delivery once the view is destroyed, so
        // navigation never runs without a view.
        init.views { _, viewLifecycleOwner -> viewModel.route.observe(viewLifecycleOwner, ::handleRoute) }
    }

    private fun handleRoute(route: WifiHelpErrorOutsideViewModel.Route) {
        when (route) {
            // CLOSE pops this screen off the back stack, returning to the previous destination.
            WifiHelpErrorOutsideViewModel.Route.CLOSE -> findNavController().popBackStack()
        }
    }
}
