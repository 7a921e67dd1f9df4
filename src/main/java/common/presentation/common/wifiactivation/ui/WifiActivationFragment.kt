/*
 * Base screen for getting Wi-Fi switched on. On a manual-action request it opens the Wi-Fi panel
 * on Android 10 and later, or the full settings screen on older versions. It then passes each
 * isWifiEnabled value to the subclass's goToNextStep.
 */
package common.presentation.common.wifiactivation.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import common.presentation.common.ui.AppBarFragment
import common.presentation.common.wifiactivation.viewmodel.WifiActivationViewModel
import fr.evlevel.network.R
import kotlinx.coroutines.launch

abstract class WifiActivationFragment : AppBarFragment() {


    protected val viewModel: WifiActivationViewModel by viewModels()

    /**
     * Registered at construction, because the activity result API requires registration before the
     * fragment starts. The result code is ignored, so closing the panel in any way starts the
     * wait.
     */
    private val wifiActivationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel._isWaiting.value = true
            viewModel.viewModelScope.launch {
                viewModel.waitForWifiEnabled()
            }
        }

    override val fragmentLayout: Int =
        R.layout.pairing_wifi_activation_fragment

    override fun init(savedInstanceState: Bundle?) {
        WifiActivationViewHolder(containerView, viewLifecycleOwner, viewModel)

        viewModel.isWifiEnabled.observe(viewLifecycleOwner, ::goToNextStep)
        viewModel.requireManualAction.observe(viewLifecycleOwner) {
            // Android 10 +
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                wifiActivationResult.launch(panelIntent)
            } else {
                // Uses startActivity instead of the launcher, so older versions get no result
                // callback and no wait starts here.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    abstract fun goToNextStep(wifiAccessPointFlow: Boolean)

}
