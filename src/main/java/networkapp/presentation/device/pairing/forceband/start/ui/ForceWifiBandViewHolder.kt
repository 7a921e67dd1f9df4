/*
 * Binds the sticky button on the force-2.4 GHz start screen to ForceWifiBandViewModel and shows
 * each value of its warning LiveData as UI: a destructive confirmation dialog when the bands are
 * split, or a long snackbar when 2.4 GHz is disabled. Clicks go to the view model, which decides
 * whether to warn or to navigate. The user's answer or acknowledgement goes back through the view
 * model's callbacks, and those set the warning back to NONE.
 */
package networkapp.presentation.device.pairing.forceband.start.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import networkapp.presentation.device.pairing.forceband.start.model.ForceWifiBandWarnings
import networkapp.presentation.device.pairing.forceband.start.viewmodel.ForceWifiBandViewModel

class ForceWifiBandViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: ForceWifiBandViewModel
) : LayoutContainer {

    init {
        button.setText(R.string.force_wifi_band_24_start_button)
        button.setButtonStyle(R.attr.materialButtonStyle)
        button.setOnClickListener { viewModel.onEnableOnly2d4gClick() }
        // Observed with the given lifecycle owner, so a recreated view gets the latest warning
        // replayed. That is why each handled warning is reset to NONE.
        viewModel.warnings.observe(lifecycleOwner, ::onWarnings)
    }

    private fun onWarnings(warning: ForceWifiBandWarnings) {
        when (warning) {
            ForceWifiBandWarnings.BANDS_SPLIT -> {
                // Ask the user to confirm before merging the split bands
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                    .setTitle(R.string.force_wifi_band_warning_split_title)
                    .setMessage(R.string.force_wifi_band_warning_split_desc)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        viewModel.onSplitBandDisclaimerAnswered(false)
                    }
                    .setPositiveButton(R.string._continue) { _, _ ->
                        viewModel.onSplitBandDisclaimerAnswered(true)
                    }.show()
            }
            ForceWifiBandWarnings.DISABLED_24 -> {
                Snackbar.make(
                    containerView,
                    R.string.force_wifi_band_24_warning_disabled_desc,
                    Snackbar.LENGTH_LONG
                ).show()
                // The snackbar is acknowledged as soon as it is shown, unlike the dialog, so a
                // replay after recreation does not show it a second time.
                viewModel.onWarningMessageDisplayed()
            }
            // NONE is the idle state and draws nothing.
            ForceWifiBandWarnings.NONE -> Unit
        }
    }
}
