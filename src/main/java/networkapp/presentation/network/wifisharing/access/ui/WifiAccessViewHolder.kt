/*
 * Renders the Wi-Fi sharing access screen from the view model's configuration LiveData. The init
 * block first builds the network selector holder and then subscribes, so that holder already
 * exists when the first configuration arrives. Each emission refills the selector, the password
 * field and the button listeners, and hides the share and QR buttons while a scan countdown runs.
 */
package networkapp.presentation.network.wifisharing.access.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiAccessFragmentBinding
import java.util.concurrent.TimeUnit
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks.NetworkType
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisharing.access.model.WifiSharingConfiguration
import networkapp.presentation.network.wifisharing.access.model.WifiSharingConfigurationUi.WifiInfoUi
import networkapp.presentation.network.wifisharing.access.viewmodel.WifiAccessViewModel
import networkapp.presentation.network.wifisharing.common.model.NetworkSelectorUi
import networkapp.presentation.network.wifisharing.common.ui.NetworkSelectorViewHolder

class WifiAccessViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    val viewModel: WifiAccessViewModel
) : LayoutContainer {
    private val binding by viewBinding<WifiAccessFragmentBinding>()

    val networkSelectorViewHolder: NetworkSelectorViewHolder

    /**
     * A positive countdown shows the scan view and hides both buttons. Null, zero or negative
     * restores them, so 5 hides the buttons and 0 shows them.
     */
    fun setViewsVisibility(scanCountDown: Int?) {
        val hideViews = scanCountDown != null && scanCountDown > 0
        val viewsVisibility = if (hideViews) View.GONE else View.VISIBLE

        binding.wifiAccessShareButton.visibility = viewsVisibility
        binding.wifiAccessQrCodeButton.visibility = viewsVisibility
        binding.wifiAccessScan.visibility = if (hideViews) View.VISIBLE else View.GONE
    }

    private fun onWifiSharingConfiguration(wifiSharingConfiguration: WifiSharingConfiguration) {
        val bandIndexFormatter = WifiInfoBandToIndexedText()
        val networkModel = wifiSharingConfiguration.networks
        val networkSelectorUi = NetworkSelectorUi(
            name = networkModel.selectedWifiConfiguration.ssid,
            title = when (networkModel.networkType) {
                NetworkType.MAIN -> R.string.wifi_sharing_network_name_header
                NetworkType.GUEST -> R.string.wifi_sharing_network_name_header_guest
            },
            band = if (networkModel.wifiConfigurationType == WifiConfigurationType.SEPARATED) {
                bandIndexFormatter.invoke(
                    networkModel.selectedWifiConfiguration.band,
                    networkModel.selectedWifiConfiguration.distinctBandIndex
                )
            } else {
                null
            },
            isClickable = networkModel.wifiConfigurationType == WifiConfigurationType.SEPARATED
        )

        // This is the whole seconds left until scanEndTime, truncated toward zero. An end 90,500
        // ms ahead gives 90, and one 500 ms ahead gives 0, which counts as finished. A null end
        // time leaves the value null.
        val scanCountDown =
            networkModel.selectedWifiConfiguration.scanEndTime?.let {
                TimeUnit.MILLISECONDS.toSeconds(it - System.currentTimeMillis()).toInt()
            }

        val wifiInfo = networkModel.selectedWifiConfiguration
        val wifiInfoUi = WifiInfoUi(
            password = wifiInfo.password,
            dfsCountDown = scanCountDown,
            copyLabel = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.wifi_sharing_password_clipboard_label),
                listOf(wifiInfo.ssid),
                false
            )
        )

        with(wifiInfoUi) {
            networkSelectorViewHolder.bind(networkSelectorUi)
            // When the password layout has no edit text, both the password and its
            // copy-on-long-click are skipped.
            binding.wifiAccessPassword.editText?.let {
                it.setText(password)
                // A long click hands the label, resolved with the SSID, to the view model and
                // returns true to consume the click.
                it.setOnLongClickListener {
                    viewModel.onWifiPasswordLongClick(
                        copyLabel.toString(it.context).toString()
                    )
                    true
                }
            }

            setViewsVisibility(scanCountDown)

            // A holder is created whenever an end time exists, even if it has already passed. Its
            // completion callback restores the buttons.
            if (dfsCountDown != null) {
                ScanCountDownViewHolder(binding.wifiAccessScan, dfsCountDown) {
                    setViewsVisibility(null)
                }
            }

            // Listeners are set again on each emission, which replaces the previous ones.
            binding.wifiAccessShareButton.setOnClickListener {
                viewModel.onShareButtonClicked()
            }

            binding.wifiAccessQrCodeButton.setOnClickListener {
                // The QR code size dimension is passed in pixels, truncated to an Int.
                viewModel.onQrCodeButtonClicked(containerView.resources.getDimension(R.dimen.qr_code_size).toInt())
            }
        }
    }

    /**
     * The selector holder must be assigned before observe, because the observer calls bind on it
     * and LiveData may deliver straight away to an active owner.
     */
    init {
        networkSelectorViewHolder = NetworkSelectorViewHolder(binding.networkSelector) { viewModel.onNetworkPickerClicked() }
        viewModel.wifiSharingConfiguration.observe(owner, ::onWifiSharingConfiguration)
    }
}
