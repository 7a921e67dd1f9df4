/*
 * Drives the network home screen from NetworkHomeViewModel: the init block attaches the card list,
 * wires click listeners and starts observing three view-model streams for the given lifecycle
 * owner, so building the holder is all a caller needs to do. Each NetworkHome emission is turned
 * into card items, an icon, colors and string resources and written into the binding.
 * Disable-confirmation events open a destructive dialog, and DisplayInfo events become long
 * snackbars. The adapter and dot decoration are created once and reused across emissions.
 */
package networkapp.presentation.network.home.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.NetworkFragmentBinding
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.home.mapper.WifiInfoToCardItems
import networkapp.presentation.network.home.mapper.WifiStateToIcon
import networkapp.presentation.network.home.mapper.WifiStateToText
import networkapp.presentation.network.home.model.DisabledWifiCard
import networkapp.presentation.network.home.model.DisplayInfo
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.home.model.NetworkHome
import networkapp.presentation.network.home.model.WifiCardItem
import networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class NetworkViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: NetworkHomeViewModel
) : LayoutContainer {
    val binding: NetworkFragmentBinding by viewBinding()

    /**
     * Dot indicator for the card pager; the third argument is a diameter, so a 4dp radius gives
     * 8dp dots.
     */
    private val dotDecoration = DotsIndicatorDecoration(
        containerView.context.resources.getDimension(R.dimen.wifi_info_dot_indicator_spacing),
        containerView.context.resources.getDimension(R.dimen.wifi_info_dot_indicator_vpadding),
        containerView.context.resources.getDimension(R.dimen.wifi_info_dot_indicator_radius) * 2,
        containerView.context.getDrawable(R.drawable.dot_tab_indicator_default),
        containerView.context.getDrawable(R.drawable.dot_tab_indicator_selected)
    )

    /**
     * Both callbacks act only on WifiCardItem and forward its index to the view model; every other
     * item type, including DisabledWifiCard, is ignored.
     */
    private val wifiCardAdapter = WifiCardAdapter(
        onCardClicked = { _, listItem ->
            if (listItem is WifiCardItem) viewModel.onWifiCardEditButtonClicked(listItem.index)
        },
        onPasswordLongPress = { _, listItem ->
            when (listItem) {
                is DisabledWifiCard -> Unit
                is WifiCardItem -> viewModel.onWifiCardPasswordLongPress(listItem.index)
                else -> Unit
            }
        }
    )

    init {
        val wifiConfigurationList = binding.wifiConfigurationList
        wifiConfigurationList.adapter = wifiCardAdapter
        // Snaps the horizontal list so exactly one wifi card settles in view, matching the dot
        // indicator's one-dot-per-card model.
        PagerSnapHelper().attachToRecyclerView(wifiConfigurationList)
        (wifiConfigurationList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        binding.networkWifiPlanning.setOnClickListener { viewModel.onWifiPlanningClicked() }
        binding.networkWifiMacfilter.setOnClickListener { viewModel.onWifiMacFilterClicked() }
        binding.networkDiag.setOnClickListener { viewModel.onDiagnosticClicked() }
        viewModel.networkHome.observe(lifecycleOwner, ::onNetworkHome)
        viewModel.showDisableConfirmation.observe(lifecycleOwner) {
            val builder = CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive)
            builder.setTitle(R.string.network_wifi_disable_confirmation_dialog_title)
            // Cancelling leaves wifi on, so the switch is forced back to checked and the view
            // model refreshes to republish the real state.
            builder.setNegativeButton(R.string.cancel) { _, _ ->
                binding.networkWifiState.wifiStateListItemSwitch.isChecked = true
                viewModel.refresh()
            }
            builder.setPositiveButton(R.string.disable) { _, _ ->
                viewModel.setWifiEnabled(false)
            }
            // Back press or an outside tap skips the negative button, so the same reset is
            // repeated here; without it the switch would stay unchecked while wifi is still
            // enabled.
            builder.setOnCancelListener {
                binding.networkWifiState.wifiStateListItemSwitch.isChecked = true
                viewModel.refresh()
            }
            builder.show()
        }
        viewModel.displayInfo.observe(lifecycleOwner, ::showSnackbar)
    }

    private fun onNetworkHome(stats: NetworkHome) {
        val context = requireContext()
        val wifiStateToIcon = WifiStateToIcon()
        val wifiStateToText = WifiStateToText(context)
        val wifiInfoToCards = WifiInfoToCardItems()

        // The planning row title depends on whether suspend is available, independently of whether
        // a planning is currently enabled.
        val planningTitle = if (stats.stanbyStatus.isSuspendAvailable) {
            R.string.network_wifi_planning_item_standby
        } else {
            R.string.network_wifi_planning_item
        }

        val wifiConfiguration = stats.wifiConfiguration
        // SEPARATED configurations get one card per wifiInfo entry; any other type shows only the
        // first entry, and an empty wifiInfo list yields no cards at all.
        val items = wifiInfoToCards(
            if (wifiConfiguration.type == WifiConfigurationType.SEPARATED) {
                wifiConfiguration.wifiInfo
            } else {
                listOfNotNull(wifiConfiguration.wifiInfo.firstOrNull())
            }
        )

        val wifiState = wifiConfiguration.state
        val wifiStateIcon = wifiStateToIcon(wifiState)
        val isWifiEnabled = wifiState is WifiState.Enabled
        val wifiStateText = wifiStateToText(stats)

        // Exhaustive over WifiState: Started is OK, Starting is a warning, and Error or any
        // Disabled state uses the error color.
        val textColor = when (wifiState) {
            WifiState.Enabled.Started -> R.attr.colorOk
            WifiState.Enabled.Starting -> R.attr.colorWarning
            is WifiState.Disabled, WifiState.Enabled.Error -> R.attr.colorError
        }

        // DISABLED maps to null so the MAC filter row shows no value.
        val macFilterState = when (stats.macFilter) {
            MacFilterType.WHITELIST -> R.string.network_macfilter_whitelist
            MacFilterType.BLACKLIST -> R.string.network_macfilter_blacklist
            MacFilterType.DISABLED -> null
        }

        val standbyStatus = stats.stanbyStatus
        // Yields a string only when standby is enabled with a StandBy planning; a disabled standby
        // or a WifiOnly planning leaves the row value empty.
        val planningState = if (standbyStatus.isEnabled) {
            when (val planningType = standbyStatus.planningType) {
                is NetworkHome.StandbyStatus.PlanningType.StandBy -> when (planningType.mode) {
                    NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.WIFI -> R.string.network_standby_wifi_off
                    NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.SUSPEND -> R.string.network_standby_suspend
                }
                NetworkHome.StandbyStatus.PlanningType.WifiOnly -> null
            }
        } else {
            null
        }

        with(binding.wifiConfigurationList) {
            // Show wifi card indicator only if there are several cards
            if (items.size > 1) {
                // onNetworkHome runs on every emission, so the count check keeps dotDecoration
                // from being added twice; removal below runs whenever there are one or zero cards.
                if (itemDecorationCount == 0) {
                    addItemDecoration(dotDecoration)
                }
            } else {
                removeItemDecoration(dotDecoration)
            }
        }

        wifiCardAdapter.submitList(items)

        with(binding.networkWifiState) {
            // isChecked is set while the previous emission's listener may still be attached; the
            // isPressed guard in that listener keeps this programmatic change from calling
            // onWifiStateClicked.
            wifiStateListItemSwitch.isChecked = isWifiEnabled
            // Always re-enabled here, whatever state an earlier emission left the switch in.
            wifiStateListItemSwitch.isEnabled = true
            if (stats.isWifiBusy) {
                // While wifi is busy the switch is hidden and detached, and the progress indicator
                // below takes its place.
                wifiStateListItemSwitch.visibility = View.INVISIBLE
                wifiStateListItemSwitch.setOnCheckedChangeListener(null)
            } else {
                wifiStateListItemSwitch.visibility = View.VISIBLE
                // Only user presses reach the view model, which may then emit
                // showDisableConfirmation.
                wifiStateListItemSwitch.setOnCheckedChangeListener { button, _ ->
                    if (button.isPressed) viewModel.onWifiStateClicked()
                }
            }
            wifiStateListItemIcon.setImageResource(wifiStateIcon)
            wifiStateListItemSubtitle.text = wifiStateText.toString(requireContext())
            wifiStateListItemSubtitle.setTextColor(requireContext().resolveColor(textColor))
            wifiStateListItemProgress.visibility = if (stats.isWifiBusy) View.VISIBLE else View.GONE
        }

        // A null value clears the MAC filter row.
        binding.networkWifiMacfilter.setValue(macFilterState?.let(context::getString))

        binding.networkWifiPlanning.run {
            setTitle(context.getString(planningTitle))
            setValue(planningState?.let(context::getString))
        }
    }

    /**
     * Maps each DisplayInfo to one message; the planning cases choose standby or wifi wording from
     * the planning type, so a StandBy planning that was disabled shows the standby-disabled text.
     */
    private fun showSnackbar(info: DisplayInfo) {
        val message = when (info) {
            DisplayInfo.WifiKeyCopied -> R.string.wifi_sharing_password_clipboard_snackbar_confirmation
            is DisplayInfo.WifiPlanning.Disabled -> when (info.planningType) {
                is NetworkHome.StandbyStatus.PlanningType.StandBy -> R.string.network_standby_planning_disabled
                NetworkHome.StandbyStatus.PlanningType.WifiOnly -> R.string.network_wifi_planning_disabled
            }
            is DisplayInfo.WifiPlanning.Enabled -> when (info.planningType) {
                is NetworkHome.StandbyStatus.PlanningType.StandBy -> R.string.network_standby_planning_enabled
                NetworkHome.StandbyStatus.PlanningType.WifiOnly -> R.string.network_wifi_planning_enabled
            }
        }
        // Anchored on containerView and shown for LENGTH_LONG on each event.
        Snackbar.make(containerView, message, Snackbar.LENGTH_LONG).show()
    }
}
