/*
 * Shows a full-screen picker of Wi-Fi configuration types for a WifiConfiguration and turns the
 * view model's route events into navigation. initView builds the adapter and hands it, with the
 * binding, view model and mapper, to ConfigurationTypePickerViewHolder. It then observes route on
 * the view lifecycle, and onRoute navigates through ConfigurationTypePickerDirections with the
 * route's boxId. onStart reports this screen to the view model each time the fragment starts.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.databinding.PickerFullscreenDialogBinding
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.modify.type.mapper.WifiConfigurationToConfigurationTypePickerUi
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult
import networkapp.presentation.network.wifisettings.modify.type.viewmodel.ConfigurationTypeViewModel

@AndroidEntryPoint
class ConfigurationTypePicker : Hilt_ConfigurationTypePicker<WifiConfiguration, ConfigurationTypePickerResult>() {

    /**
     * This same instance is also handed to the view holder in initView.
     */
    override val pickerUiMapper = WifiConfigurationToConfigurationTypePickerUi()

    private val binding: PickerFullscreenDialogBinding by viewBinding()
    /**
     * viewModels() scopes the view model to this fragment, so clicks, routes and screen reporting
     * all go through one instance.
     */
    override val pickerViewModel: ConfigurationTypeViewModel by viewModels()

    override fun initView() {
        // Clicks are dispatched by item kind: choice rows go to onItemClicked, help rows to
        // onHelpButtonClicked.
        val adapter = ConfigurationTypePickerAdapter({ _, item ->
            when (item) {
                is PickerChoiceItem<*> -> pickerViewModel.onItemClicked(item as PickerChoiceItem<ConfigurationTypePickerResult>)
                is HelpItem -> pickerViewModel.onHelpButtonClicked()
            }
        }, 2)
        // The returned holder is not kept; the list, validate button, adapter and view model are
        // tied together through its constructor.
        ConfigurationTypePickerViewHolder(
            binding,
            viewLifecycleOwner,
            pickerViewModel,
            adapter,
            pickerUiMapper,
        )
        // Observing with viewLifecycleOwner stops route delivery once the view is destroyed.
        pickerViewModel.route.observe(viewLifecycleOwner) { route -> onRoute(route) }
    }

    private fun onRoute(route: ConfigurationTypeViewModel.Route) {
        when (route) {
            is ConfigurationTypeViewModel.Route.ConnectIot -> {
                // The box id from the route becomes the destination's navigation argument.
                navigateSafe(
                    ConfigurationTypePickerDirections.actionWifiConfigurationTypeToForceWifiBand(
                        route.boxId
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when returning from a screen opened by this picker.
        pickerViewModel.setCurrentScreen(ConfigurationTypePicker::class)
    }
}
