/*
 * Sets the loading screen's title from the band the view model reports as being forced: one title
 * while forcing a band, another while removing the force.
 */
package networkapp.presentation.device.pairing.forceband.loading.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ForceWifiBandLoadingBinding
import networkapp.presentation.device.pairing.forceband.loading.viewmodel.ForceWifiBandLoadingViewModel
import networkapp.presentation.network.common.model.WifiBand

class ForceWifiBandLoadingViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: ForceWifiBandLoadingViewModel
) : LayoutContainer {
    private val binding: ForceWifiBandLoadingBinding by viewBinding()

    init {
        // Observed from init with the given lifecycle owner, so each new value rewrites the title.
        viewModel.forcedWifiBand.observe(lifecycleOwner) { onIsForcingWifiBand(it) }
    }

    private fun onIsForcingWifiBand(band: WifiBand?) {
        binding.title.setText(
            when (band) {
                // A null band selects the unforcing title; any non-null band, whatever its value,
                // selects the forcing title.
                null -> R.string.force_wifi_band_loading_unforcing_title
                else -> R.string.force_wifi_band_loading_forcing_title
            }
        )
    }
}
