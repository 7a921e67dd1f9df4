/*
 * Hosts the loading screen for forcing a Wi-Fi band and turns the view model's routes into
 * navigation. The fragment sets the toolbar title and hands the view to a view holder. It observes
 * the route LiveData and either opens the info screen with the box id and band, or pops the back
 * stack. Quit requests go to the view model rather than leaving directly, so leaving happens only
 * through the route it emits.
 */
package networkapp.presentation.device.pairing.forceband.loading.ui

import android.os.Bundle

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R

import kotlin.reflect.KClass

import networkapp.presentation.device.pairing.forceband.loading.viewmodel.ForceWifiBandLoadingViewModel

@AndroidEntryPoint
class ForceWifiBandLoadingFragment : Hilt_ForceWifiBandLoadingFragment() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes while the
     * fragment stays in the back stack.
     */
    private val viewModel: ForceWifiBandLoadingViewModel by viewModels()

    override val fragmentLayout = R.layout.force_wifi_band_loading
    /**
     * Each read returns a reference bound to the current view model, which forwards screen
     * tracking to it.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(builder: Initializer, savedInstanceState: Bundle?) {
        builder.fragment {
            // The fragment is the lifecycle owner, so routes are delivered only while the fragment
            // is at least started.
            viewModel.route.observe(this@ForceWifiBandLoadingFragment, ::navigate)
        }
        builder.views { _, lifecycleOwner ->
            toolbarTitle(R.string.force_wifi_band_24_start_header)
            // The view holder receives the views' lifecycle owner, so its own observers follow the
            // view lifecycle rather than the fragment's.
            ForceWifiBandLoadingViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun navigate(route: ForceWifiBandLoadingViewModel.Route) {
        when (route) {
            is ForceWifiBandLoadingViewModel.Route.ForcingBandInfo -> {
                navigateSafe(
                    ForceWifiBandLoadingFragmentDirections.actionForceWifiBandLoadingFragmentToInfo(
                        boxId = route.boxId,
                        wifiBand = route.band,
                    )
                )
            }
            ForceWifiBandLoadingViewModel.Route.Quit -> popBackStackSafe()
        }
    }

    /**
     * This does not pop the back stack here; the view model decides, and any Quit route it emits
     * reaches navigate.
     */
    override fun quit() {
        viewModel.onQuit()
    }
}
