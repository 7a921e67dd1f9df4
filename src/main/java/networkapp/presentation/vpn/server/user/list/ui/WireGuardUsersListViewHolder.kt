/*
 * Binds the WireGuard users list screen to its view model. It renders the user list, swaps in an
 * empty view when there are no users, styles and wires the sticky add button, and asks for
 * confirmation before a disconnect or delete. All wiring runs in init, so the views and lifecycle
 * owner must be ready when the holder is built. User data flows from the view model's users
 * LiveData through the mapper into the adapter. Taps on rows and on the add button go back to the
 * view model as calls, and each dialog choice returns as an approve or cancel call.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WireguardUsersListBinding
import networkapp.presentation.vpn.server.user.list.mapper.WireGuardUserListToUiMapper
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserItem
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserListUi
import networkapp.presentation.vpn.server.user.list.viewmodel.WireGuardUserListViewModel

class WireGuardUsersListViewHolder(
        override val containerView: View,
        private val stickyButton: StickyButton,
        lifecycleOwner: LifecycleOwner,
        private val viewModel: WireGuardUserListViewModel
) : LayoutContainer {
    private val binding by viewBinding<WireguardUsersListBinding>()
    private val itemMapper = WireGuardUserListToUiMapper(requireContext())

    /**
     * Only WireGuardUserItem rows open editing, identified by the item's name; taps on any other
     * row type are ignored.
     */
    private val usersAdapter = WireGuardUsersAdapter(listener = { _, item ->
        if (item is WireGuardUserItem) {
            viewModel.onUserEditClicked(item.name)
        }
    })

    init {
        viewModel.users.observe(lifecycleOwner) {
            // A null emission returns early and leaves the previous UI in place; the cast assumes
            // the mapper returns WireGuardUserListUi and throws otherwise.
            val usersUi = itemMapper.invoke(it ?: return@observe) as WireGuardUserListUi

            usersAdapter.submitList(usersUi.users)
            // The list and the empty view are toggled from the same flag, so exactly one of them
            // is shown.
            binding.emptyView.root.isVisible = usersUi.showEmptyView
            binding.list.isGone = usersUi.showEmptyView

            stickyButton.setButtonStyle(usersUi.addButtonStyle)
        }

        viewModel.action.observe(lifecycleOwner) {
            // Each action type selects its own title, description and confirm label; a null action
            // means nothing is pending, so no dialog opens.
            val (title, message, positiveText) = when (it) {
                is WireGuardUserListViewModel.Action.DisconnectUser -> Triple(R.string.wireguard_user_disconnect_title, R.string.wireguard_user_disconnect_desc, R.string.wireguard_user_disconnect_confirm)
                is WireGuardUserListViewModel.Action.DeleteUser -> Triple(R.string.wireguard_user_delete_title, R.string.wireguard_user_delete_desc, R.string.delete)
                null -> return@observe
            }

            CompatMaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.Dialog_Destructive
            ).apply {
                setTitle(title)
                setMessage(message)
                setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.onActionCanceled() }
                // The action that opened the dialog is passed back on approval, so the view model
                // receives the same object it emitted.
                setPositiveButton(positiveText) { _, _ -> viewModel.onActionApproved(it) }
            }.show()
        }

        binding.list.apply {
            adapter = usersAdapter
            // Divider placement is keyed on the ordinal of the section-header view type.
            addDividerDecoration(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
            itemAnimator = DefaultItemAnimator().apply {
                // Change animations are turned off, so rows updated through submitList rebind in
                // place without a crossfade.
                supportsChangeAnimations = false
            }
        }

        stickyButton.apply {
            setOnClickListener {
                viewModel.onAddUserClicked()
            }
            setText(R.string.wireguard_users_add_button)
        }
    }
}
