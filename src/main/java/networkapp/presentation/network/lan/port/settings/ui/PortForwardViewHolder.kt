/*
 * Drives the port-forwarding screen from a view model. It sets up the rule list and the floating
 * add button, turns clicks into view model calls, and redraws whenever the view model's LiveData
 * emits. Each configuration is mapped to list items plus a flag for the button's visibility, and
 * each warning becomes a long snackbar. Deleting a rule asks first, and only the dialog's positive
 * listener reaches the view model.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardFragmentBinding
import networkapp.presentation.network.lan.port.settings.mapper.PortForwardSettingsToUi
import networkapp.presentation.network.lan.port.settings.model.PortForwardItem
import networkapp.presentation.network.lan.port.settings.model.PortForwardPlaceHolderItem
import networkapp.presentation.network.lan.port.settings.model.PortForwardSettingsItem
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSettings
import networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel
import networkapp.presentation.network.lan.port.settings.viewmodel.PortForwardViewModel.Warning

class PortForwardViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: PortForwardViewModel,
) : LayoutContainer {

    /**
     * Resolved through the shared delegate on each access, which reads containerView, so it works
     * from the init block because containerView is a constructor property.
     */
    private val binding: PortForwardFragmentBinding by PortForwardViewHolderViewBinding

    /**
     * Declared above the init block so it already exists when init attaches it; Kotlin runs
     * property initializers and init blocks in source order.
     */
    val settingsAdapter = PortForwardSettingsAdapter(::onItemClick)

    init {
        binding.portForwardList.adapter = settingsAdapter

        // Items whose view type appears in noDecorationViewTypes, section headers among them, are
        // drawn without a divider.
        binding.portForwardList.addItemDecoration(
            DividerItemDecorationSpacing(
                context = binding.portForwardList.context,
                noDecorationViewTypes = intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal, 13),
            ).apply {
                // checkNotNull turns a missing divider drawable into an IllegalStateException
                // while the holder is being built.
                setDrawable(checkNotNull(binding.portForwardList.context.getDrawable(R.drawable.list_divider)))
            },
        )

        binding.addFloatingButton.setOnClickListener {
            viewModel.onAddButtonClicked()
        }

        // Both observers are bound to lifecycleOwner, so updates stop once it is destroyed;
        // LiveData also delivers a value it already holds once the owner is started.
        viewModel.forwardingConfig.observe(lifecycleOwner, ::onConfig)
        viewModel.disabledWarning.observe(lifecycleOwner, ::onDisabledWarning)
    }

    /**
     * The placeholder's add button adds a rule; a rule's edit button opens its actions.
     */
    private fun onItemClick(view: View, item: PortForwardSettingsItem) {
        // Any other item type is ignored.
        when (item) {
            is PortForwardPlaceHolderItem -> viewModel.onAddButtonClicked()
            is PortForwardItem -> viewModel.showActions(item.id)
            else -> Unit
        }
    }

    /**
     * Asks before deleting the rule [id]; cancel only closes the dialog, and the viewModel is not called.
     */
    fun askDeletePortForwarding(id: String) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.port_forwarding_delete_title)
            setMessage(R.string.port_forwarding_delete_message)
            setPositiveButton(
                R.string.setting_delete,
                PortForwardViewHolderDeleteListener(this@PortForwardViewHolder, id),
            )
            setNegativeButton(android.R.string.cancel, PortForwardViewHolderDismissListener())
            create().show()
        }
    }

    private fun onConfig(config: PortForwardingSettings) {
        // The mapper is built for each update with the current context, then applied; its result
        // carries both the list items and the button flag.
        val uiConfig = PortForwardSettingsToUi(requireContext())(config)

        settingsAdapter.submitList(uiConfig.items)

        binding.addFloatingButton.isVisible = uiConfig.showFloatingButton
    }

    private fun onDisabledWarning(disabledWarning: Warning) {
        // Used as an expression, this when must cover every Warning value, so a new warning will
        // not compile until it gets a message here.
        val message = when (disabledWarning) {
            Warning.DisabledAfterChange -> R.string.port_forward_warning_disabled
            Warning.AlreadyEnabledByOther -> R.string.port_forward_warning_used_by_other
        }
        Snackbar.make(containerView, containerView.resources.getText(message), Snackbar.LENGTH_LONG)
            .show()
    }
}
