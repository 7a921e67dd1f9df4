/*
 * Runs the Wi-Fi settings screen. It turns the view model's event streams into navigation to
 * pickers, editors and a reconnect sheet, then passes each picker result back to the view model.
 * Setup has two phases. The fragment phase registers the result listener and the observers. The
 * views phase builds the view holder, the loading overlays and the band pager. The reconnect sheet
 * is held in reconnectionSheet so that the done event can close it before the screen leaves with
 * RESULT_OK under args.refreshParentKey.
 */
package networkapp.presentation.network.wifisettings.home.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.modify.type.model.ConfigurationTypePickerResult
import networkapp.presentation.network.wifisettings.home.mapper.WifiSettingsSnackbarExceptionToLabel
import networkapp.presentation.network.wifisettings.home.viewmodel.WifiSettingsViewModel
import networkapp.presentation.network.wifisettings.reconnect.ui.WifiReconnectBottomSheetFragment

@AndroidEntryPoint
class WifiSettingsFragment : Hilt_WifiSettingsFragment() {

    /**
     * Scoped to the R.id.wifi_settings navigation graph, so every destination in that graph that
     * requests this view model shares one instance and its state.
     */
    val viewModel by hiltNavGraphViewModels<WifiSettingsViewModel>(R.id.wifi_settings)
    internal val args by navArgs<WifiSettingsFragmentArgs>()
    override val fragmentLayout: Int = R.layout.wifi_settings_fragment
    override val showBottomBar: Boolean = false
    override val useDefaultAppBar: Boolean = false
    /**
     * The getter makes a new bound reference on each read, so screen tracking always goes to the
     * current viewModel.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    /**
     * Quitting is refused only when canValidate holds exactly true; false and a null value
     * (nothing emitted yet) both let the screen close.
     */
    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    /**
     * Assigned only in the views phase; any read before that, such as by the security result
     * handler, throws.
     */
    internal lateinit var viewHolder: WifiSettingsViewHolder
    /**
     * Kept so the done handler can dismiss it. It stays null until an AutoReconnection event
     * arrives, or is the sheet that the fragment manager rebuilt with this screen.
     */
    var reconnectionSheet: WifiReconnectBottomSheetFragment? = null

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            // Dialogs shown on parentFragmentManager are restored with it. Searching that manager
            // finds the sheet again after recreation; if several are present, lastOrNull takes the
            // most recently added one.
            reconnectionSheet = parentFragmentManager.fragments.filterIsInstance<WifiReconnectBottomSheetFragment>().lastOrNull()
            // The sheet's answer: its accept button, or its skip button or a cancel, which decline
            setFragmentResultListener(WifiReconnectBottomSheetFragment.REQUEST_KEY) { _, result ->
                when (result.getString(WifiReconnectBottomSheetFragment.BUTTON)) {
                    // Only the exact ACCEPT name counts as accepting. A result with no BUTTON
                    // entry gives null and falls into the decline branch.
                    WifiReconnectBottomSheetFragment.Button.ACCEPT.name -> viewModel.onWifiReconnectAccepted()
                    else -> viewModel.onWifiReconnectDeclined()
                }
            }
            // Each Modify case opens its editor with the values carried by the event; only the
            // configuration-type picker also needs args.boxId.
            observe(viewModel.modify) { modify ->
                when (modify) {
                    is WifiSettingsViewModel.Modify.ConfigurationType -> navigateSafe(
                        WifiSettingsFragmentDirections.actionWifiSettingsToWifiConfigurationTypePicker(args.boxId, modify.config),
                    )
                    is WifiSettingsViewModel.Modify.Encryption -> navigateSafe(WifiSettingsFragmentDirections.actionWifiSettingsToWifiSecurityPicker(modify.encryption))
                    is WifiSettingsViewModel.Modify.Password -> navigateSafe(
                        WifiSettingsFragmentDirections.actionWifiSettingsToWifiChangePassword(modify.current, modify.encryption),
                    )
                    is WifiSettingsViewModel.Modify.Name -> navigateSafe(WifiSettingsFragmentDirections.actionWifiSettingsToWifiChangeName(modify.current))
                }
            }
            observe(viewModel.reconnect) { reconnect ->
                when (reconnect) {
                    // Each AutoReconnection event builds a new sheet and overwrites the reference,
                    // so done dismisses only the latest one.
                    WifiSettingsViewModel.Reconnect.AutoReconnection -> {
                        reconnectionSheet = WifiReconnectBottomSheetFragment().apply {
                            // Shown on parentFragmentManager, the same manager that the recovery
                            // lookup searches; showing it on another manager would stop that
                            // lookup from finding it.
                            show(this@WifiSettingsFragment.parentFragmentManager, null)
                        }
                    }
                    is WifiSettingsViewModel.Reconnect.AskAutoReconnectionNetwork -> navigateSafe(
                        WifiSettingsFragmentDirections.actionWifiSettingsToWifiReconnectionNetworkPicker(reconnect.info),
                    )
                }
            }

            // Order matters: the sheet is closed first, then the parent gets RESULT_OK under its
            // refresh key, and only then is this destination popped.
            observe(viewModel.done) {
                reconnectionSheet?.dismiss()
                setNavigationResult(args.refreshParentKey, Activity.RESULT_OK)
                findNavController().popBackStack()
            }
            observe(viewModel.route) { route ->
                when (route) {
                    // QUIT pops without setting a navigation result, so the parent receives no
                    // refresh signal under refreshParentKey.
                    WifiSettingsViewModel.Route.QUIT -> findNavController().popBackStack()
                    is WifiSettingsViewModel.Route.AdvancedSettings -> navigateSafe(
                        WifiSettingsFragmentDirections.actionWifiSettingsToWifiAdvancedSettings(route.boxId, args.refreshParentKey),
                    )
                }
            }
            observe(viewModel.requestNetwork) { list ->
                navigateSafe(WifiSettingsFragmentDirections.actionWifiSettingsToWifiNetworkPicker(list))
            }
            // Results sent back to the R.id.wifiSettings destination are matched by string key;
            // each key hands its value to one handler.
            observeNavigationResults(R.id.wifiSettings) {
                key<PickerResult<WifiEncryption>>("x-wifi-settings-pick-security") { result ->
                    // The pager page tells which band the picked security applies to
                    val currentItem = viewHolder.binding.wifiSettingsPager.currentItem
                    // Only a Single result is applied; Cancelled and Multiple are ignored.
                    when (result) {
                        is PickerResult.Cancelled<*>,
                        is PickerResult.Multiple<*>,
                        -> Unit
                        is PickerResult.Single<*> -> viewModel.onEncryptionPicked(currentItem)(result.value as WifiEncryption)
                    }
                }
                // Name and password results, like this one, go to the view model unchanged.
                key("x-wifi-settings-pick-reconnection-network", viewModel::onReconnectNetworkPickerResult)
                key("x-wifi-settings-ssid-change-result", viewModel::setName)
                key("x-wifi-settings-password-change-result", viewModel::setPassword)
                // Cancelled or Multiple results, and a Single with a null value, are dropped by
                // the safe cast; the value is passed to the handler that
                // onConfigurationTypePicked() returns.
                key<PickerResult<ConfigurationTypePickerResult>>("x-wifi-settings-pick-config-type") { (it as? PickerResult.Single)?.value?.let(viewModel.onConfigurationTypePicked()) }
                key<PickerResult<WifiInfo>>("x-wifi-settings-pick-network") { (it as? PickerResult.Single)?.value?.let(viewModel.onNetworkPicked()) }
            }
        }
        init.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wifi_settings_title_unified)
            // The trailing lambda takes a string resource id and resets the toolbar title to that
            // text.
            viewHolder = WifiSettingsViewHolder(
                containerView,
                lifecycleOwner,
                viewModel,
            ) { resetToolbar(getString(it), true) }
            contentLoading(R.id.wifiSettingsContent) {
                // Loading state follows requestStatus, and retrying calls reload. validateStatus
                // blocks the content while it runs and shows its errors as snackbar labels.
                request(viewModel.requestStatus, onRetry = viewModel::reload)
                blockingRequest(viewModel.validateStatus, errorMapper = WifiSettingsSnackbarExceptionToLabel(requireContext()))
            }
            viewHolder.binding.wifiSettingsPager.adapter = WifiSettingsViewHolder.PagerAdapter(this@WifiSettingsFragment)
            // Keeps one page on each side of the current page alive, so the adjacent band's page
            // is not rebuilt when the user swipes.
            viewHolder.binding.wifiSettingsPager.offscreenPageLimit = 1
        }
    }
}
