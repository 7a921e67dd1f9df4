package networkapp.presentation.network.advancedwifi.settings.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel

@AndroidEntryPoint
class AdvancedWifiSettingsFragment : ToolbarFragment() {

    override val fragmentLayout = R.layout.advanced_wifi_settings_fragment
    private val viewModel: AdvancedWifiSettingsViewModel by viewModels()

    /**
     * Public because PowerSavingNavigator reads boxId from it.
     */
    val args by navArgs<AdvancedWifiSettingsFragmentArgs>()

    override val setCurrentScreen: (KClass<out ViewModel>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            initObserver(
                PowerSavingNavigator(this@AdvancedWifiSettingsFragment),
                BandwidthChoiceNavigator(this@AdvancedWifiSettingsFragment),
                PrimaryChannelNavigator(this@AdvancedWifiSettingsFragment),
                SecondaryChannelNavigator(this@AdvancedWifiSettingsFragment)
            )
            // Result keys registered here must match the keys the navigators pass to the picker
            // screens.
            observeNavigationResults(
                AdvancedWifiSettingsResultsObserver(
                    viewModel,
                    this@AdvancedWifiSettingsFragment
                )
            )
        }
        initializer.views {
            views(
                ResetSettingsAction(viewModel),
                FetchRadioConfigurationAction(viewModel)
            )
        }
    }

    // Reloads the radio configuration once the power saving screen reports a change
    fun onPowerSavingResult(resultCode: Int) {
        // Any other result code, such as a cancel, keeps the current configuration without
        // refetching.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.fetchRadioConfiguration()
        }
    }

    override fun canQuit(): Boolean {
        // Quitting is allowed unless canValidate is true. A null value, before the view model
        // emits, also allows it.
        return viewModel.canValidate.value != true
    }
}
