/*
 * Fills the Wi-Fi help confirmation layout from the view model's confirmationPage and sends its
 * two button taps back to that view model. Everything happens once in init: get the binding, write
 * the title, show an image, attach the listeners.
 */
package common.presentation.pairing.help.wifi.confirm.ui

import android.view.View

import common.presentation.pairing.help.wifi.confirm.viewmodel.WifiHelpBoxConfirmationViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.HelpWifiConfirmationBinding

class WifiHelpBoxConfirmationViewHolder(
    override val containerView: View,
    viewModel: WifiHelpBoxConfirmationViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? HelpWifiConfirmationBinding
            ?: (HelpWifiConfirmationBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as HelpWifiConfirmationBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        val confirmationPage = viewModel.confirmationPage
        with(binding) {
            with(boxConfirmationTitle) {
                // The page title is a string resource id: it is resolved first, then inserted into
                // the help_wifi_confirm_title format string.
                text = context.getString(
                    R.string.help_wifi_confirm_title,
                    context.getString(confirmationPage.title)
                )
            }
            // Only the first entry of imageContainer is shown, and it draws itself into
            // boxConfirmationImage.
            confirmationPage.imageContainer.first().setImage(boxConfirmationImage)
            boxConfirmChoice.setOnClickListener { viewModel.onConfirm() }
            boxConfirmSeeBoxList.setOnClickListener { viewModel.onSeeBoxList() }
        }
    }
}
