/*
 * A base fragment that sends the view model's state to onStateChanged and its requireManualAction
 * events to the system Wi-Fi UI. On Q and later the Wi-Fi panel opens for a result, and closing it
 * calls waitForWifi. Subclasses provide the view model, views and state rendering.
 */
package common.presentation.common.wifiactivation.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import common.presentation.common.wifiactivation.model.WifiActivationState
import common.presentation.common.wifiactivation.viewmodel.WifiActivationBaseViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment

/**
 * Base fragment logic to enable wifi on the phone
*/
abstract class WifiActivationBaseFragment : Hilt_WifiActivationBaseFragment() {

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment { initializeViewModel() }
        initializeViews()
    }

    private fun initializeViewModel() {
        viewModel.state.observe(this, ::onStateChanged)
        viewModel.requireManualAction.observe(this) { onManualWifiActivationAction() }
    }

    abstract fun onStateChanged(state: WifiActivationState)

    private fun onManualWifiActivationAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            wifiEnablePanelResult.launch(panelIntent)
        } else {
            // Below Q there is no panel, and this launch gives no result, so waitForWifi is not
            // called on this path.
            @Suppress("DEPRECATION")
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * This property initializer runs while the fragment is constructed, before it is created. That
     * is when registerForActivityResult must be called.
     */
    private val wifiEnablePanelResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any result code, including a cancelled panel.
            viewModel.waitForWifi()
        }

    abstract fun Initializer.initializeViews()

    abstract val viewModel: WifiActivationBaseViewModel
}
