/*
 * Connects the WPS pairing screen's views to a WpsViewModel. Clicks on the start and stop buttons
 * and on the WPS switch go to the view model. Four LiveData streams from the view model drive the
 * switch, snackbars, the pairing animation and error dialogs. All wiring happens once in the
 * constructor, so the observers stay active for as long as the given lifecycle owner lives. A user
 * toggle of the switch must be confirmed in a dialog before the view model hears about it, and
 * some errors offer a fix that calls back into the view model.
 */
package networkapp.presentation.device.pairing.wps.ui

import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieDrawable
import com.google.android.material.snackbar.Snackbar

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WpsFragmentBinding

import networkapp.presentation.device.wps.model.WpsNetworkInfo
import networkapp.presentation.device.pairing.wps.model.WpsStateUi
import networkapp.presentation.device.pairing.wps.viewmodel.WpsViewModel

class WpsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: WpsViewModel
) : LayoutContainer {

    val binding: WpsFragmentBinding by viewBinding()

    init {
        binding.wpsStartButton.setOnClickListener { viewModel.startWps() }
        binding.wpsStopButton.setOnClickListener { viewModel.stopWps() }
        binding.wpsSwitch.listItemSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user, not programmatic ones
            if (buttonView.isPressed) {
                val context = containerView.context
                // By the time this dialog shows, the switch has already flipped. Cancel, back or
                // tapping outside toggles it back to its previous state. Reboot passes the new
                // isChecked value to enableWps.
                CompatMaterialAlertDialogBuilder(context, R.style.Dialog_Destructive)
                    .setTitle(R.string.wps_wifi_reboot_title)
                    .setMessage(R.string.wps_wifi_reboot_desc)
                    .setNegativeButton(R.string.cancel) { _, _ -> binding.wpsSwitch.listItemSwitch.toggle() }
                    .setPositiveButton(R.string.reboot) { _, _ -> viewModel.enableWps(isChecked) }
                    .setOnDismissListener { binding.wpsSwitch.listItemSwitch.isEnabled = true }
                    .setOnCancelListener { binding.wpsSwitch.listItemSwitch.toggle() }
                    .show()

                // The switch stays disabled while the dialog is open, so a second dialog cannot be
                // opened. The dismiss listener turns it back on however the dialog closes.
                binding.wpsSwitch.listItemSwitch.isEnabled = false
            }
        }
        viewModel.isEnabled.observe(lifecycleOwner, ::onEnabled)
        viewModel.onNetworkSettingsChanged.observe(lifecycleOwner, ::showInfo)
        viewModel.wpsState.observe(lifecycleOwner, ::onWpsState)
        viewModel.onError.observe(lifecycleOwner, ::showErrorDialog)
    }

    /**
     * Setting isChecked here is a programmatic change, so the isPressed check in the switch
     * listener skips the dialog. The start button can be used only while WPS is enabled.
     */
    private fun onEnabled(enabled: Boolean) = with(binding) {
        wpsSwitch.listItemTextTitle.setText(R.string.wps_switch)
        wpsSwitch.listItemSwitch.isChecked = enabled
        wpsStartButton.isEnabled = enabled
    }

    private fun showInfo(info: WpsNetworkInfo) {
        // This when has no else branch, so any new WpsNetworkInfo value needs its own message
        // here.
        val messageId = when (info) {
            WpsNetworkInfo.WIFI_PLANNING_DISABLED -> R.string.wps_wifi_planning_disabled
            WpsNetworkInfo.MAC_FILTERING_DISABLED -> R.string.wps_mac_filter_disabled
        }
        Snackbar.make(binding.wpsMainContent, messageId, Snackbar.LENGTH_LONG)
            .show()
    }

    private fun onWpsState(uiState: WpsStateUi) = with(binding) {
        // Only Success.Pairing counts as pairing. Every other state shows the start button and
        // hides the stop button and its loading indicator.
        val isPairing = uiState is WpsStateUi.Success.Pairing
        wpsStartButton.isVisible = !isPairing
        wpsStopButton.run {
            isVisible = isPairing
            setLoading(isPairing)
        }
        wpsImage.run {
            if (isPairing) {
                repeatCount = LottieDrawable.INFINITE
                // Checking isAnimating stops a repeated Pairing emission from restarting the
                // running animation.
                if (!isAnimating) {
                    playAnimation()
                }
            } else {
                // Setting repeatCount to 0 stops further loops, but the loop that is playing is
                // not cut off.
                repeatCount = 0
            }
        }
    }

    private fun showErrorDialog(error: WpsStateUi.Error) {
        // The title and the message are chosen separately. WifiDisabled and WifiDisabledByPlanning
        // share a title but have different messages. PairingExpired gets the generic title with
        // the timeout message.
        val titleId = when (error) {
            WpsStateUi.Error.WifiBooting -> R.string.wps_error_wifi_booting_title
            WpsStateUi.Error.WifiDisabled, WpsStateUi.Error.WifiDisabledByPlanning -> R.string.wps_error_wifi_off_title
            WpsStateUi.Error.MacFilterEnabled -> R.string.wps_error_mac_filter_title
            else -> R.string.wps_error_wifi_generic_title
        }
        val messageId = when (error) {
            WpsStateUi.Error.PairingExpired -> R.string.wps_error_timeout
            WpsStateUi.Error.WifiBooting -> R.string.wps_error_booting_msg
            WpsStateUi.Error.WifiDisabled -> R.string.wps_error_wifi_off_msg
            WpsStateUi.Error.WifiDisabledByPlanning -> R.string.wps_error_wifi_off_plan_msg
            WpsStateUi.Error.MacFilterEnabled -> R.string.wps_error_mac_filter_msg
            else -> R.string.wps_error_not_available
        }

        val noWifi = error == WpsStateUi.Error.WifiDisabled
        val noWifiPlanning = error == WpsStateUi.Error.WifiDisabledByPlanning
        // Only the Wi-Fi-off errors and the MAC filter error get a fix. For those, the positive
        // button calls enableWifi or disableMacFiltering.
        val action = when {
            noWifi || noWifiPlanning -> viewModel::enableWifi
            error == WpsStateUi.Error.MacFilterEnabled -> viewModel::disableMacFiltering
            else -> null
        }

        val context = containerView.context
        val builder = CompatMaterialAlertDialogBuilder(context, R.style.Dialog_Destructive)
            .setTitle(titleId)
            .setMessage(messageId)
        // With no fix, the dialog has a single OK button. With a fix, it has Cancel plus a
        // positive button labelled Enable or Confirm that runs the fix.
        if (action == null) {
            builder.setPositiveButton(R.string.ok, null)
        } else {
            builder.setNegativeButton(R.string.cancel, null)
                .setPositiveButton(
                    when {
                        noWifi || noWifiPlanning -> R.string.enable
                        error == WpsStateUi.Error.MacFilterEnabled -> R.string.confirm
                        else -> R.string.empty_string
                    }
                ) { _, _ -> action() }
        }
        builder.show()
    }
}
