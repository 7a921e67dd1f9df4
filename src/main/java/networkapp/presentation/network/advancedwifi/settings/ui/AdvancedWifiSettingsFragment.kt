/*
 * Runs the advanced Wi-Fi settings screen by binding view model streams to small navigator objects
 * that open the bandwidth picker, the channel picker and the power saving screen. Each picker
 * sends its choice back as a keyed navigation result, and AdvancedWifiSettingsResultsObserver
 * hands it to the view model, or to the fragment for power saving. The view setup builds the
 * toolbar, the radio list and the load and apply states. canQuit returns false whenever
 * canValidate holds true.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.menu.DestructiveMenuProvider
import fr.evlevel.lib.ui.components.fragment.dsl.views.ViewsInit
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel

@AndroidEntryPoint
class AdvancedWifiSettingsFragment : Hilt_AdvancedWifiSettingsFragment() {

    override val fragmentLayout = R.layout.advanced_wifi_settings_fragment
    private val viewModel: AdvancedWifiSettingsViewModel by viewModels()

    /**
     * Public because PowerSavingNavigator reads boxId from it, and the done handler reads
     * refreshParentKey.
     */
    val args by navArgs<AdvancedWifiSettingsFragmentArgs>()

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each view model event stream is paired with the navigator that opens the matching
            // destination.
            observe(viewModel.route, PowerSavingNavigator(this@AdvancedWifiSettingsFragment))
            observe(viewModel.selectBandwidth, BandwidthChoiceNavigator(this@AdvancedWifiSettingsFragment))
            observe(viewModel.selectPrimaryChannel, PrimaryChannelNavigator(this@AdvancedWifiSettingsFragment))
            observe(viewModel.selectSecondaryChannel, SecondaryChannelNavigator(this@AdvancedWifiSettingsFragment))
            // Once the settings are applied or reset, the caller is told to refresh and the screen closes.
            observe(viewModel.done) {
                // The key comes from the caller's arguments, so the caller chooses which key it
                // listens on.
                setNavigationResult(args.refreshParentKey, Activity.RESULT_OK)
                findNavController().popBackStack()
            }
            polling(viewModel)
            // Results sent back to this destination id are dispatched by key through the results
            // observer.
            observeNavigationResults(
                R.id.wifiAdvancedSettings,
                AdvancedWifiSettingsResultsObserver(
                    viewModel,
                    this@AdvancedWifiSettingsFragment
                )
            )
        }
        initializer.views { _, _ ->
            views(
                ResetSettingsAction(viewModel),
                FetchRadioConfigurationAction(viewModel)
            )
        }
    }

    // The toolbar with its reset menu, the radio list with its validate button, and the load and apply states.
    private fun ViewsInit.views(onResetSettings: () -> Unit, onRetry: () -> Unit) {
        toolbar {
            title(R.string.advanced_wifi_title)
            upNavigation()
            // The reset action is only reachable through this destructive menu entry.
            menuProvider(DestructiveMenuProvider(R.menu.advanced_wifi, onResetSettings))
        }
        AdvancedWifiSettingsViewHolder(containerView, stickyButton, viewLifecycleOwner, viewModel)
        contentLoading {
            // Retry runs FetchRadioConfigurationAction, which sets loading before refetching.
            request(viewModel.requestStatus, onRetry = onRetry)
            blockingRequest(viewModel.validateStatus)
        }
    }

    // Reloads the radio configuration once the power saving screen reports a change
    fun onPowerSavingResult(resultCode: Int) {
        // Any other code, such as a cancel, leaves the loaded configuration as it is.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.fetchRadioConfiguration()
        }
    }

    override fun canQuit(): Boolean {
        // canValidate true gives false; false or null gives true.
        return viewModel.canValidate.value != true
    }
}
