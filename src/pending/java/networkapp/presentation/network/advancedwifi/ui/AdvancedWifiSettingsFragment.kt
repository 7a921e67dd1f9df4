/*
 * Implements the advanced Wi-Fi settings screen by wiring a view model to view holders, picker
 * navigation and a back-stack result. When the view model emits a selection event, the matching
 * choice is mapped to picker UI and a picker destination opens. Picker results come back under
 * request keys and are passed to the view model's setters. Once loading finishes the configuration
 * is polled, and when the view model signals done the screen reports to its caller and closes.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

import common.presentation.common.model.RequestStatus
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.common.ui.menu.DestructiveMenuProvider

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.core.extension.navigation.navigationResult
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

import kotlin.reflect.KClass

import networkapp.presentation.network.advancedwifi.mapper.RadioBandwidthConfigurationChoiceToPickerUi
import networkapp.presentation.network.advancedwifi.mapper.RadioPrimaryChannelConfigurationChoiceToPickerUi
import networkapp.presentation.network.advancedwifi.mapper.RadioSecondaryChannelConfigurationChoiceToPickerUi
import networkapp.presentation.network.advancedwifi.viewmodel.AdvancedWifiSettingsViewModel

@AndroidEntryPoint
class AdvancedWifiSettingsFragment : Hilt_AdvancedWifiSettingsFragment() {

    companion object {
        /**
         * Keys under which picker results are read back in init; the two channel keys are also
         * passed to the channel picker so its result can be told apart.
         */
        private const val REQUEST_BANDWIDTH = "x-request-bandwidth"
        private const val REQUEST_PRIMARY_CHANNEL = "x-request-primary-channel"
        private const val REQUEST_SECONDARY_CHANNEL = "x-request-secondary-channel"
    }

    private val args: AdvancedWifiSettingsFragmentArgs by navArgs()
    private val viewModel by viewModels<AdvancedWifiSettingsViewModel>()

    override val fragmentLayout = R.layout.advanced_wifi_settings_fragment
    override val useDefaultAppBar: Boolean = false
    override val bottomInsetViewId: Int = R.id.validate_button
    /**
     * Leaving is allowed unless canValidate is exactly true, so a null (not yet set) value also
     * permits quitting.
     */
    override fun canQuit() = viewModel.canValidate.value != true
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun init(savedInstanceState: Bundle?) {
        initializeToolbar(R.string.advanced_wifi_title)
        configureMenuProvider(
            DestructiveMenuProvider(
                requireContext(),
                R.menu.advanced_wifi,
                viewModel::onResetSettingsClicked
            )
        )
        // Reads the lazy delegate once so every holder, observer and method reference below uses
        // the same instance.
        val viewModel = viewModel
        AdvancedWifiSettingsViewHolder(containerView, viewLifecycleOwner, viewModel)
        // Shows loading or retry state for the content view from requestStatus; retry calls
        // loadData again.
        ContentLoadingViewHolder(
            requireView(),
            R.id.content,
            viewLifecycleOwner,
            viewModel.requestStatus,
            onRetry = viewModel::loadData
        )
        // Blocks interaction while validateStatus reports a running save.
        BlockingActionLoadingViewHolder(
            requireView(),
            viewLifecycleOwner,
            viewModel.validateStatus
        )

        // Each emission maps the bandwidth choice to picker UI with a mapper built from the
        // current context, then opens the bandwidth picker.
        viewModel.selectBandwidth.observe(viewLifecycleOwner) {
            navigateSafe(
                AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToBandwidthPicker(
                    RadioBandwidthConfigurationChoiceToPickerUi(
                        requireContext()
                    )(it)
                )
            )
        }
        // Primary and secondary channels share one channel picker action; the request key passed
        // with it is what routes the result to the right setter.
        viewModel.selectPrimaryChannel.observe(viewLifecycleOwner) {
            navigateSafe(
                AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToChannelPicker(
                    RadioPrimaryChannelConfigurationChoiceToPickerUi(
                        requireContext()
                    )(it),
                    REQUEST_PRIMARY_CHANNEL
                )
            )
        }
        viewModel.selectSecondaryChannel.observe(viewLifecycleOwner) {
            navigateSafe(
                AdvancedWifiSettingsFragmentDirections.actionWifiAdvancedSettingsToChannelPicker(
                    RadioSecondaryChannelConfigurationChoiceToPickerUi(
                        requireContext()
                    )(it),
                    REQUEST_SECONDARY_CHANNEL
                )
            )
        }
        viewModel.requestStatus.observe(viewLifecycleOwner) { status ->
            if (status == RequestStatus.DONE) {
                // Each DONE emission launches a new poll coroutine tied to the view lifecycle; it
                // runs only while the view is at least started.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.pollConfiguration() }
            }
        }
        viewModel.done.observe(viewLifecycleOwner) {
            val navController = findNavController()
            // Stores -1 under the key the caller supplied in the navigation arguments, then leaves
            // this screen.
            setNavigationResult(args.refreshParentKey, -1)
            navController.popBackStack()
        }

        // The safe call skips observing when no result holder exists for the key.
        navigationResult(REQUEST_BANDWIDTH)?.observe(
            viewLifecycleOwner,
            viewModel::setBandwidth
        )
        navigationResult(REQUEST_PRIMARY_CHANNEL)?.observe(
            viewLifecycleOwner,
            viewModel::setPrimaryChannel
        )
        navigationResult(REQUEST_SECONDARY_CHANNEL)?.observe(
            viewLifecycleOwner,
            viewModel::setSecondaryChannel
        )
    }
}
