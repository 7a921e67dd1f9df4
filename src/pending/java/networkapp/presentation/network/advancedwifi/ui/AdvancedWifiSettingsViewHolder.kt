/*
 * Binds the advanced Wi-Fi settings screen to its view model. The init block wires the list
 * adapter and the validate button, and the list is rebuilt each time the view model emits a
 * configuration. Each radio is mapped to a UI model and flattened into rows tagged with that
 * radio's index, and clicks on bandwidth and channel rows send the index back to the view model. A
 * reset request from the view model opens a confirmation dialog that calls back into it. All four
 * observers are tied to the given lifecycle owner.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.AdvancedWifiSettingsFragmentBinding
import networkapp.presentation.network.advancedwifi.mapper.AdvancedWifiConfigurationRadioToUi
import networkapp.presentation.network.advancedwifi.model.AdvancedWifiConfiguration
import networkapp.presentation.network.advancedwifi.model.AdvancedWifiConfigurationUi
import networkapp.presentation.network.advancedwifi.viewmodel.AdvancedWifiSettingsViewModel

/**
 * owner is only used to observe the view model's LiveData and is not kept as a property.
 */
class AdvancedWifiSettingsViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    val viewModel: AdvancedWifiSettingsViewModel
) : LayoutContainer {

    private val binding: AdvancedWifiSettingsFragmentBinding by viewBinding()

    init {
        // Only the three clickable row types are handled, so header and state rows do nothing when
        // clicked. sectionIndex is the radio's position in configuration.radios, which lets the
        // view model tell which radio was clicked.
        val adapter = AdvancedWifiSettingsAdapter { _, item ->
            when (item) {
                is RadioBandwidthItem -> viewModel.onBandwidthClicked(item.sectionIndex)
                is PrimaryRadioChannelItem -> viewModel.onPrimaryChannelClicked(item.sectionIndex)
                is SecondaryRadioChannelItem -> viewModel.onSecondaryChannelClicked(item.sectionIndex)
            }
        }
        binding.advancedWifiSettingsList.apply {
            this.adapter = adapter
            addDividerDecoration(9)
        }
        binding.validateButton.apply {
            setOnClickListener {
                viewModel.onValidateButtonClicked()
            }
            // The button's enabled state follows canValidate, so the button keeps its initial
            // state until the first emission.
            viewModel.canValidate.observe(owner) { isEnabled ->
                this.isEnabled = isEnabled
            }
        }
        // Every emitted configuration replaces the whole list rather than patching individual
        // rows.
        viewModel.configuration.observe(owner, ::onWifiConfiguration)
        // The emitted value is ignored, and each emission builds and shows a new dialog. Cancel
        // only dismisses it because its listener is null; only Reset calls onResetSettings.
        viewModel.askResetSettings.observe(owner) {
            val context = containerView.context
            CompatMaterialAlertDialogBuilder(context, R.style.Dialog_Destructive).apply {
                setTitle(R.string.advanced_wifi_reset_configuration_dialog_title)
                setMessage(R.string.advanced_wifi_reset_configuration_dialog_message)
                setNegativeButton(R.string.cancel, null)
                setPositiveButton(R.string.reset) { _, _ -> viewModel.onResetSettings() }
            }.show()
        }
    }

    /**
     * The adapter is read back from the RecyclerView with a safe cast, so if it is not an
     * AdvancedWifiSettingsAdapter the submission is skipped. For example, two radios, where the
     * first has both channels and the second has no secondary channel, give 5 + 4 = 9 rows:
     * header, state, bandwidth, primary and secondary for index 0, then header, state, bandwidth
     * and primary for index 1.
     */
    private fun onWifiConfiguration(configuration: AdvancedWifiConfiguration) {
        val radios = configuration.radios.map(AdvancedWifiConfigurationRadioToUi())

        (binding.advancedWifiSettingsList.adapter as? AdvancedWifiSettingsAdapter)
            ?.submitList(radios.flatMapIndexed { index, radio ->
                mutableListOf<AdvancedWifiListItem>().apply {

                    // Section headers are only shown when there are several radios
                    if (radios.size > 1) add(
                        RadioHeaderItem(
                            containerView.context,
                            radio.sectionTitle
                        )
                    )

                    // The state and bandwidth rows are added for every radio, whatever its
                    // channels.
                    add(RadioStateItem(containerView.context, radio.state))

                    val bandwidth = radio.bandWidth

                    add(
                        RadioBandwidthItem(
                            containerView.context,
                            bandwidth.value,
                            bandwidth.warning,
                            index
                        )
                    )
                    // Channel rows appear only when the mapped radio has that channel. The primary
                    // row also carries the radio's countdown message.
                    radio.primaryChannel?.let { channel ->
                        add(
                            PrimaryRadioChannelItem(
                                containerView.context,
                                channel,
                                radio.countDown,
                                index
                            )
                        )
                    }
                    radio.secondaryChannel?.let { channel ->
                        add(
                            SecondaryRadioChannelItem(
                                containerView.context,
                                channel,
                                index
                            )
                        )
                    }
                }
            })
    }

    /**
     * The header text is resolved from the ParametricStringUi into a String when the item is
     * built.
     */
    class RadioHeaderItem(
        context: Context,
        title: ParametricStringUi
    ) : SectionHeaderListItem(0, title.toString(context), true), AdvancedWifiListItem

    class RadioStateItem(
        context: Context,
        @StringRes state: Int
    ) : InfoListItem(
        title = context.getString(R.string.advanced_wifi_state_title),
        isTitleBold = false,
        value = context.getString(state)
    ), AdvancedWifiListItem

    /**
     * When showWarning is false, 0 is passed instead of the warning drawable.
     */
    class RadioBandwidthItem(
        context: Context,
        bandwidth: ParametricStringUi,
        showWarning: Boolean,
        val sectionIndex: Int
    ) : InfoWithValueIconListItem(
        icon = if (showWarning) R.drawable.ic_warning else 0,
        title = context.getString(R.string.advanced_wifi_bandwidth_title),
        value = bandwidth.toString(context)
    ), AdvancedWifiListItem

    /**
     * The channel's isEnabled flag drives the row's checked state.
     */
    class PrimaryRadioChannelItem(
        context: Context,
        channel: AdvancedWifiConfigurationUi.Radio.Channel,
        countDown: CountDownMessage,
        val sectionIndex: Int
    ) : CountDownRadioChannelItem(
        title = context.getString(R.string.advanced_wifi_primary_channel_title),
        checked = channel.isEnabled,
        value = channel.value.toString(context),
        countDown = countDown
    ), AdvancedWifiListItem

    /**
     * Unlike the primary row, the secondary channel's isEnabled flag only makes the title bold,
     * and this row has no countdown.
     */
    class SecondaryRadioChannelItem(
        context: Context,
        channel: AdvancedWifiConfigurationUi.Radio.Channel,
        val sectionIndex: Int
    ) : InfoListItem(
        title = context.getString(R.string.advanced_wifi_secondary_channel_title),
        isTitleBold = channel.isEnabled,
        value = channel.value.toString(context)
    ), AdvancedWifiListItem
}
