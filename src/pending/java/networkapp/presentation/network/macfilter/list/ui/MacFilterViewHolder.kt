/*
 * Connects the MAC filter home screen to its view model. The init block sets up the list adapter,
 * and its click handler sends each clickable row type to a view model action. It then observes the
 * home page state and rebuilds the whole row list on each emission. Four fixed rows always come
 * first, followed by either one row per device or an empty-state text and button. A remove request
 * from the view model opens a confirmation dialog, and its confirm button calls back into the view
 * model.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import common.presentation.common.model.ParametricStringUi
import networkapp.presentation.device.common.mapper.ProfileDeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.common.viewmodel.MacFilterViewModel
import networkapp.presentation.network.macfilter.list.model.MacFilterDeviceListItem
import networkapp.presentation.network.macfilter.list.model.MacFilterHomeUi
import fr.evlevel.presentation.databinding.MacFilterFragmentBinding

/**
 * Only WHITELIST and BLACKLIST have resources; any other type throws, which would crash the home
 * page observer that calls this.
 */
private fun filterTypeValues(type: MacFilterType): MacFilterHomeUi = when (type) {
    MacFilterType.WHITELIST -> MacFilterHomeUi(
        imageRes = R.drawable.img_restrictions_whitelist,
        filterTypeValue = R.string.mac_filter_type_whitelist,
        listHeader = R.string.mac_filter_list_header_whitelist,
        emptyDesc = R.string.mac_filter_empty_desc_whitelist
    )
    MacFilterType.BLACKLIST -> MacFilterHomeUi(
        imageRes = R.drawable.img_restrictions_blacklist,
        filterTypeValue = R.string.mac_filter_type_blacklist,
        listHeader = R.string.mac_filter_list_header_blacklist,
        emptyDesc = R.string.mac_filter_empty_desc_blacklist
    )
    else -> throw UnsupportedOperationException()
}

class MacFilterViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: MacFilterViewModel
) : LayoutContainer {
    private val binding: MacFilterFragmentBinding by viewBinding()

    init {
        // The click handler ignores the position argument; header, empty text and section header
        // rows match no branch, so clicking them does nothing.
        val adapter = MacFilterHomeAdapter(viewModel::onImageRequested) { _, item ->
            when (item) {
                is MacFilterDeviceListItem -> {
                    viewModel.onRemoveDeviceClicked(item.id)
                }
                is FilterTypeItem -> {
                    viewModel.onFilterTypeSelected()
                }
                is EnableSwitchItem -> {
                    // The new state is the inverse of the checked value in the last submitted row,
                    // not read from the switch view, so it relies on the list being resubmitted
                    // after each change.
                    viewModel.setFilterEnabled(!item.checked)
                }
                is EmptyButtonItem -> {
                    viewModel.onAddDeviceShow()
                }
            }
        }

        binding.macFilterHomeList.adapter = adapter
        (binding.macFilterHomeList.itemAnimator as? DefaultItemAnimator)?.apply {
            // With change animations off, a row whose contents change is rebound in place instead
            // of cross-faded.
            supportsChangeAnimations = false
        }
        binding.macFilterHomeList.addItemDecoration(
            DividerItemDecorationSpacing(
                binding.macFilterHomeList.context,
                intArrayOf(
                    AbstractListItem.ViewType.BUTTON.ordinal,
                    AbstractListItem.ViewType.CENTERED_TEXT.ordinal,
                    AbstractListItem.ViewType.SECTION_HEADER.ordinal,
                )
            ).apply {
                // The non-null assertion throws if the divider drawable cannot be resolved for
                // this context.
                setDrawable(ContextCompat.getDrawable(binding.macFilterHomeList.context, R.drawable.list_divider)!!)
            }
        )

        binding.macFilterAddDevice.setOnClickListener { viewModel.onAddDeviceShow() }
        viewModel.homePage.observe(owner) { home ->
            val context = containerView.context
            val filterTypeInfo: MacFilterHomeUi = filterTypeValues(home.macFilter.type)
            val emptyItems: List<MacFilterListItem>
            // Either branch yields the rows after the four fixed ones. For example, two devices
            // give 4 + 2 = 6 rows, and no devices give 4 + empty text + empty button = 6 rows.
            if (home.devices.isNotEmpty()) {
                val macFilterDeviceListItems = home.devices.map { it.toMacFilterDeviceItem() }
                emptyItems = macFilterDeviceListItems
            } else {
                emptyItems = listOf(
                    EmptyTextItem(context, filterTypeInfo.emptyDesc),
                    EmptyButtonItem(context)
                )
            }

            val items: List<MacFilterListItem> = listOf<MacFilterListItem>(
                HeaderItem(context, filterTypeInfo.imageRes),
                EnableSwitchItem(context, home.macFilter.isEnabled),
                FilterTypeItem(context, filterTypeInfo.filterTypeValue),
                DevicesSectionHeaderItem(context, filterTypeInfo.listHeader)
            ) + emptyItems

            (binding.macFilterHomeList.adapter as MacFilterHomeAdapter).submitList(items)
            // The floating add button shows only when devices exist; with none, the
            // EmptyButtonItem row offers the same onAddDeviceShow action.
            binding.macFilterAddDevice.isVisible = home.devices.isNotEmpty()
        }
        // Each emission opens a new dialog. Cancel only dismisses it, and removal happens only on
        // confirm, using the id carried by the request.
        viewModel.requestRemoveDevice.observe(owner) { deviceRemove ->
            CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive)
                .setTitle(R.string.mac_filter_confirm_remove_title)
                .setMessage(deviceRemove.message)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.confirm) { _, _ ->
                    viewModel.removeDevice(deviceRemove.id)
                }
                .show()
        }
    }

    /**
     * The name comes from the first matching rule. An unknown device shows its raw MAC, an empty
     * primary name falls back to the device_unknown_name string, and otherwise the primary name is
     * shown. The last argument is false only when the primary name equals the MAC.
     */
    private fun Device.toMacFilterDeviceItem() = MacFilterDeviceListItem(
        id,
        DeviceBasicUi(
            nameUi = when {
                isUnknown -> ParametricStringUi(ParametricStringUi.RawString(mac), emptyList(), false)
                primaryName.isEmpty() -> ParametricStringUi.create(R.string.device_unknown_name)
                else -> ParametricStringUi(ParametricStringUi.RawString(primaryName), emptyList(), false)
            },
            subtitle = ProfileDeviceToVendorUi().invoke(this),
            icon = icon
        ),
        primaryName != mac
    )
}
