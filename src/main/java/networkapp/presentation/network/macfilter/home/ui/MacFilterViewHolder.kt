/*
 * Renders the MAC filter home screen from view-model state and sends user actions back to the view
 * model. The constructor registers the observers: each settings value goes to onMacFilterHome, and
 * canValidate sets whether the sticky button is enabled. onMacFilterHome maps the filter type to
 * image and string resources and feeds four binders: header, enable switch, filter mode and device
 * count. Pressing the button opens a destructive-style confirmation dialog, and only its positive
 * button calls validate. The binders are lazy and are used only in onMacFilterHome, so they are
 * first built when settings delivers a value.
 */
package networkapp.presentation.network.macfilter.home.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.list.binder.HeaderBinder
import fr.evlevel.lib.ui.components.list.binder.SingleTextBinder
import fr.evlevel.lib.ui.components.list.binder.SwitchBinder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MacFilterFragmentBinding
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.home.model.MacFilterHome
import networkapp.presentation.network.macfilter.home.model.MacFilterHomeUi
import networkapp.presentation.network.macfilter.home.viewmodel.MacFilterViewModel

class MacFilterViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: MacFilterViewModel,
) : LayoutContainer {
    /**
     * Every binder below wraps a view taken from this binding.
     */
    val binding by viewBinding<MacFilterFragmentBinding>()

    private val headerViewHolder by lazy { HeaderBinder(binding.header) }
    private val switchViewHolder by lazy { SwitchBinder(binding.enableFiltering) }
    private val modeViewHolder by lazy { SingleTextBinder(binding.filterMode) }
    private val deviceCountViewHolder by lazy { SingleTextBinder(binding.deviceCount) }

    init {
        viewModel.settings.observe(lifecycleOwner, ::onMacFilterHome)
        // The button's enabled state follows canValidate directly, and the click listener does not
        // check canValidate again.
        viewModel.canValidate.observe(lifecycleOwner, button::setEnabled)
        button.setOnClickListener {
            CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
                setTitle(R.string.mac_filter_confirm_change_title)
                setMessage(R.string.mac_filter_confirm_change_desc)
                // Cancel has an empty handler, so nothing reaches the view model from it.
                setNegativeButton(R.string.cancel) { _, _ -> }
                setPositiveButton(R.string.confirm) { _, _ -> viewModel.validate() }
            }.show()
        }
    }

    /**
     * Each emission carries a full MacFilterHome snapshot, so all four rows are rebound every
     * time. Filter types other than WHITELIST and BLACKLIST throw UnsupportedOperationException.
     */
    private fun onMacFilterHome(home: MacFilterHome) {
        val context = containerView.context
        // The count is shown as plain decimal text, for example 3 becomes "3".
        val deviceCount = home.deviceCount.toString()
        home.macFilter.let { filter ->
            val ui = when (filter.type) {
                MacFilterType.WHITELIST -> MacFilterHomeUi(
                    deviceCountValue = deviceCount,
                    imageRes = R.drawable.img_restrictions_whitelist,
                    filterTypeValue = R.string.mac_filter_type_whitelist,
                    deviceCountLabel = R.string.mac_filter_list_header_whitelist,
                )
                MacFilterType.BLACKLIST -> MacFilterHomeUi(
                    deviceCountValue = deviceCount,
                    imageRes = R.drawable.img_restrictions_blacklist,
                    filterTypeValue = R.string.mac_filter_type_blacklist,
                    deviceCountLabel = R.string.mac_filter_list_header_blacklist,
                )
                else -> throw UnsupportedOperationException()
            }

            // The header text is fixed, and only its image depends on the filter type.
            headerViewHolder.invoke(HeaderItem(context.getText(R.string.wifi_mac_filter_list_desc), ui.imageRes))

            // The click callback passes the negation of the item's checked value, so an item with
            // checked=true calls setFilterEnabled(false).
            switchViewHolder.invoke(
                EnableSwitchItem(
                    title = context.getString(R.string.mac_filter_enable),
                    checked = filter.isEnabled,
                )
            ) { _, item -> viewModel.setFilterEnabled(!item.checked) }

            // The row's value is the localized name of the current type, and tapping it calls
            // onFilterTypeSelected with no argument.
            modeViewHolder.invoke(
                FilterTypeItem(
                    8,
                    value = context.getString(ui.filterTypeValue),
                    label = context.getString(R.string.mac_filter_type_title),
                    showChevron = true,
                )
            ) { _, _ -> viewModel.onFilterTypeSelected() }

            // The label switches between the whitelist and blacklist header strings, while the
            // value is the count text built above.
            deviceCountViewHolder.invoke(
                DeviceCountItem(
                    8,
                    value = ui.deviceCountValue,
                    label = context.getString(ui.deviceCountLabel),
                    showChevron = true,
                )
            ) { _, _ -> viewModel.showDeviceList() }
        }
    }
}
