/*
 * Connects the DHCP settings screen to its view model. Adapter clicks and the floating add button
 * call view model actions, and two observed streams drive the UI. Each settings value is mapped to
 * list items and to the add button's visibility. Each askDelete value opens a confirmation dialog
 * for that id. All wiring runs once in init, so observers start as soon as the holder is built.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DhcpSettingsFragmentBinding
import networkapp.presentation.network.lan.dhcp.settings.mapper.DhcpSettingsToUi
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettings
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettingsItem
import networkapp.presentation.network.lan.dhcp.settings.model.DnsServersItem
import networkapp.presentation.network.lan.dhcp.settings.model.EmptyStaticLeasesItem
import networkapp.presentation.network.lan.dhcp.settings.model.IpRangeItem
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseItem
import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel

class DhcpSettingsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: DhcpSettingsViewModel
) : LayoutContainer {

    private val binding: DhcpSettingsFragmentBinding by viewBinding()

    val dhcpSettingsAdapter: DhcpSettingsAdapter = DhcpSettingsAdapter(
        viewModel::onImageRequested,
        { view, item ->
            when (item) {
                is StaticLeaseItem -> {
                    // Static lease rows react only when the click comes from their context menu
                    // button. Taps elsewhere on the row do nothing.
                    if (view.id == R.id.context_menu_button) {
                        viewModel.onStaticLeaseContextMenuButtonClicked(item.id)
                    }
                }
                is EmptyStaticLeasesItem -> viewModel.onAddButtonClicked()
                is IpRangeItem -> viewModel.onIpRangeClicked()
                is DnsServersItem -> viewModel.onDnsServersClicked()
                else -> Unit
            }
        }
    )

    /**
     * The list gets its adapter before the observers are registered, so the first settings value
     * has a list to fill.
     */
    init {
        binding.list.adapter = dhcpSettingsAdapter
        // The int array passed to the decoration lists view types, and the section header type is
        // one of them.
        binding.list.addItemDecoration(
            DividerItemDecorationSpacing(
                binding.list.context,
                intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal, 13)
            ).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(binding.list.context.getDrawable(R.drawable.list_divider)!!)
            }
        )
        // This button and the empty-leases row both lead to onAddButtonClicked.
        binding.addFloatingButton.setOnClickListener {
            viewModel.onAddButtonClicked()
        }

        viewModel.settings.observe(lifecycleOwner, ::onDhcpSettings)

        // Each id that is emitted opens a new dialog. The cancel button has a null listener, so it
        // only dismisses the dialog and deletes nothing.
        viewModel.askDelete.observe(lifecycleOwner) { id ->
            CompatMaterialAlertDialogBuilder(
                requireContext(),
                R.style.Dialog_Destructive
            )
                .apply {
                    setTitle(R.string.dhcp_static_lease_delete_dialog_title)
                    setPositiveButton(R.string.dhcp_static_lease_delete_dialog_validate_button) { _, _ ->
                        viewModel.onDeleteConfirmed(id)
                    }
                    setNegativeButton(R.string.dhcp_static_lease_delete_dialog_cancel_button, null)
                }
                .show()
        }
    }

    /**
     * A new mapper is built from the current context on each emission.
     */
    private fun onDhcpSettings(settings: DhcpSettings) {
        val ui = DhcpSettingsToUi(requireContext())(settings)
        // The cast is unchecked, so an item that is not a DhcpSettingsItem fails only when the
        // adapter reads it.
        @Suppress("UNCHECKED_CAST")
        dhcpSettingsAdapter.submitList(ui.items as List<DhcpSettingsItem>)
        // GONE hides the button and removes the space it takes in the layout.
        binding.addFloatingButton.visibility = if (ui.showFloatingButton) View.VISIBLE else View.GONE
    }
}
