/*
 * Binds the VPN client layout to the view model. Button clicks go to the view model, and each
 * configuration update switches that single button between an open action and a download action.
 */
package networkapp.presentation.vpn.client.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.VpnClientBinding
import networkapp.presentation.vpn.client.model.VpnClientConfiguration
import networkapp.presentation.vpn.client.viewmodel.VpnClientViewModel

class VpnClientViewHolder(
  override val containerView: View,
  lifecycleOwner: LifecycleOwner,
  viewModel: VpnClientViewModel
) : LayoutContainer {
  val binding = VpnClientBinding.bind(containerView)

  init {
    viewModel.vpnClientConfiguration.observe(lifecycleOwner, ::onVpnClientConfiguration)
    binding.button.setOnClickListener {
      viewModel.onOpenClick()
    }
  }

  /**
   * Chooses a label and style from isFilesInstalled: installed files give the open label with the
   * outlined style, otherwise the download label with the filled style. Both are set again on
   * every update, so the button always matches the latest configuration.
   */
  private fun onVpnClientConfiguration(configuration: VpnClientConfiguration) {
    val (idButton, idStyle) =
      if (configuration.isFilesInstalled)
        R.string.vpn_client_button_open to R.attr.materialButtonOutlinedStyle
      else
        R.string.vpn_client_button_download to R.attr.materialButtonStyle

    binding.button.let {
      it.setText(idButton)
      it.setButtonStyle(idStyle)
    }
  }
}
