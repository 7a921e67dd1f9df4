/*
 * Binds a WPS screen to its view model. Taps on the start and stop buttons and the switch go to
 * the view model, and four LiveData streams drive the switch state, snackbar notices, pairing
 * visuals and error dialogs. All wiring happens in init, so the observers follow the given
 * lifecycle owner. A touch on the switch changes nothing at once: it opens a confirmation dialog
 * and disables the switch until that dialog closes.
 */
package networkapp.presentation.device.wps.ui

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
import networkapp.presentation.device.wps.model.WpsStateUi
import networkapp.presentation.device.wps.viewmodel.WpsViewModel

class WpsViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: WpsViewModel
) : LayoutContainer {

    private val binding: WpsFragmentBinding by viewBinding()

    init {
        with(binding) {
            wpsStartButton.setOnClickListener {
                viewModel.startWps()
            }
            wpsStopButton.setOnClickListener {
                viewModel.stopWps()
            }
            wpsSwitch.listItemSwitch.setOnCheckedChangeListener { switchView, isChecked ->
                if (switchView.isPressed) {
                    CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive).apply {
                        setTitle(R.string.wps_wifi_reboot_title)
                        setMessage(R.string.wps_wifi_reboot_desc)
                        // The switch has already flipped when the listener runs, so cancelling
                        // flips it back, and that programmatic toggle passes the isPressed check
                        // without reopening the dialog.
                        setNegativeButton(R.string.cancel) { _, _ -> binding.wpsSwitch.listItemSwitch.toggle() }
                        setPositiveButton(R.string.reboot) { _, _ ->
                            viewModel.enableWps(isChecked)
                        }
                        // This runs after either button and after a cancel, so the switch is
                        // always re-enabled once the dialog closes.
                        setOnDismissListener {
                            binding.wpsSwitch.listItemSwitch.isEnabled = true
                        }
                        // Back press or an outside tap reverts the switch the same way the cancel
                        // button does.
                        setOnCancelListener {
                            binding.wpsSwitch.listItemSwitch.toggle()
                        }
                    }.show()
                    // Disabling the switch while the dialog is open stops a second toggle from
                    // stacking another dialog.
                    binding.wpsSwitch.listItemSwitch.isEnabled = false
                }
            }
        }
        viewModel.isEnabled().observe(owner, ::onEnabled)
        viewModel.getOnNetworkSettingsChanged().observe(owner, ::showInfo)
        viewModel.getWpsState().observe(owner, ::onWpsState)
        viewModel.getOnError().observe(owner, ::showErrorDialog)
    }

    private fun onEnabled(isEnabled: Boolean) {
        with(binding.wpsSwitch) {
            listItemTextTitle.setText(R.string.wps_switch)
            listItemSwitch.isChecked = isEnabled
        }
        // Pairing can only start while WPS is reported enabled.
        binding.wpsStartButton.isEnabled = isEnabled
    }

    private fun showInfo(wpsNetworkInfo: WpsNetworkInfo) {
        val messageRes = when (wpsNetworkInfo) {
            WpsNetworkInfo.WIFI_PLANNING_DISABLED -> R.string.wps_wifi_planning_disabled
            WpsNetworkInfo.MAC_FILTERING_DISABLED -> R.string.wps_mac_filter_disabled
        }
        Snackbar.make(binding.wpsMainContent, messageRes, Snackbar.LENGTH_LONG).show()
    }

    private fun onWpsState(wpsState: WpsStateUi) {
        // Only Success.Pairing counts as pairing, and every other state, errors included, brings
        // back the start button.
        val paring: Boolean = wpsState is WpsStateUi.Success.Pairing
        with(binding) {
            wpsStartButton.isVisible = !paring
            wpsStopButton.isVisible = paring
            wpsStopButton.setLoading(paring)
            wpsImage.apply {
                if (paring) {
                    repeatCount = LottieDrawable.INFINITE
                    // The isAnimating check keeps repeated Pairing emissions from restarting the
                    // animation from its first frame.
                    if (!isAnimating) playAnimation()
                } else {
                    // The running animation is not cancelled here, so the pass already under way
                    // can end on its own.
                    repeatCount = 0
                }
            }
        }
    }

    private fun showErrorDialog(error: WpsStateUi.Error) {
        // Each error maps to a title, a message and an optional action, and a null action gives a
        // dialog with only an OK button.
        val (title, message, action) = when (error) {
            WpsStateUi.Error.PairingExpired -> Triple(
                R.string.wps_error_wifi_generic_title,
                R.string.wps_error_timeout,
                null
            )

            // Both wifi-off errors share a title and the enable-wifi action, and only their
            // messages differ.
            WpsStateUi.Error.WifiDisabled,
            WpsStateUi.Error.WifiDisabledByPlanning -> Triple(
                R.string.wps_error_wifi_off_title,
                if (error == WpsStateUi.Error.WifiDisabled) R.string.wps_error_wifi_off_msg else R.string.wps_error_wifi_off_plan_msg,
                viewModel::enableWifi
            )

            WpsStateUi.Error.MacFilterEnabled -> Triple(
                R.string.wps_error_mac_filter_title,
                R.string.wps_error_mac_filter_msg,
                viewModel::disableMacFiltering
            )

            WpsStateUi.Error.WifiBooting -> Triple(
                R.string.wps_error_wifi_booting_title,
                R.string.wps_error_booting_msg,
                null
            )

            else -> Triple(
                R.string.wps_error_wifi_generic_title,
                R.string.wps_error_not_available,
                null
            )
        }
        CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive).apply {
            setTitle(title)
            setMessage(message)
            if (action != null) {
                // In the mapping above, only WifiDisabled, WifiDisabledByPlanning and
                // MacFilterEnabled carry an action, so the else branch is not reached by it.
                val actionButtonTitle = when (error) {
                    WpsStateUi.Error.WifiDisabled,
                    WpsStateUi.Error.WifiDisabledByPlanning -> R.string.enable

                    WpsStateUi.Error.MacFilterEnabled -> R.string.confirm

                    else -> R.string.empty_string
                }
                setNegativeButton(R.string.cancel, null)
                // The action runs only on the positive button, while cancel just closes the
                // dialog.
                setPositiveButton(actionButtonTitle) { _, _ ->
                    action()
                }
            } else {
                setPositiveButton(R.string.ok, null)
            }
        }.show()
    }
}
