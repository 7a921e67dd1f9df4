/*
 * Backs the Wi-Fi help screen that asks whether the box screen is visible. Each button forwards
 * its click to the view model, which picks the next route. The observed box type chooses the boot
 * image shown. Observation is tied to the given lifecycle owner, so image updates stop once that
 * owner is destroyed.
 */
package common.presentation.pairing.help.wifi.boxscreen.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.pairing.help.wifi.boxscreen.viewmodel.WifiHelpBoxScreenConfirmationViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiHelpConfirmBoxScreenFragmentBinding

class WifiHelpBoxScreenConfirmationViewHolder(
        override val containerView: View,
        lifecycleOwner: LifecycleOwner,
        viewModel: WifiHelpBoxScreenConfirmationViewModel
) : LayoutContainer {

    private val binding: WifiHelpConfirmBoxScreenFragmentBinding by viewBinding()

    init {
        binding.boxScreenConfirmationVisibleButton.setOnClickListener {
            viewModel.onScreenVisibleButtonClick()
        }
        binding.boxScreenConfirmationNotVisibleButton.setOnClickListener {
            viewModel.onScreenNotVisibleButtonClick()
        }
        viewModel.boxType.observe(lifecycleOwner, this::onBoxType)
    }

    private fun onBoxType(boxType: BoxType.Supported) {
        // Only Revolution, Mini and One have an image here; any other Supported value makes the
        // observer throw IllegalArgumentException, so a new supported box type needs a drawable
        // added.
        val drawable: Int = when (boxType) {
            BoxType.Supported.Revolution -> R.drawable.img_boot_revolution
            BoxType.Supported.Mini -> R.drawable.img_boot_mini
            BoxType.Supported.One -> R.drawable.img_boot_one
            else -> throw IllegalArgumentException("Unsupported box type : $boxType")
        }
        binding.boxScreenConfirmationImage.setImageResource(drawable)
    }

}
