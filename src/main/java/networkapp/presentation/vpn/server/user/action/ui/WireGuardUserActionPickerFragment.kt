/*
 * Builds the bottom-sheet action menu for one WireGuard user and sends the chosen action back to
 * the screen that opened it. getActions reads the user from the navigation arguments and picks the
 * actions from its state: a disconnected user gets edit and delete, and a connected user gets
 * disconnect. It also builds the header: an icon, the user's name as the title, and a subtitle
 * resolved to plain text. When an action is tapped, onActionRequest publishes it under the
 * caller's result key and closes the sheet.
 */
package networkapp.presentation.vpn.server.user.action.ui

import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.bottomsheet.model.ActionPickerResult
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.ui.ActionPickerBottomSheetDialog
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.vpn.server.user.action.model.WireGuardAction
import networkapp.presentation.vpn.server.user.action.model.WireGuardUserActionUi
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class WireGuardUserActionPickerFragment : ActionPickerBottomSheetDialog<WireGuardUser>() {
    /**
     * Read lazily from the fragment's arguments on first access, so fromBundle's checks run at
     * that moment and throw if configuration or resultKey is missing.
     */
    private val args: WireGuardUserActionPickerFragmentArgs by navArgs()

    override fun getActions(): ActionPickerUi<WireGuardUser> {
        val configuration = args.configuration

        // The order in which actions are added is the order in which they are shown. A
        // disconnected user gets Edit before Delete.
        val actions = buildList {
            when (configuration) {
                is WireGuardUser.Disconnected -> {
                    add(
                        WireGuardUserActionUi.Regular(
                            type = WireGuardAction.Edit(configuration.name),
                            icon = fr.evlevel.network.R.drawable.ic_edit,
                            name = fr.evlevel.network.R.string.wireguard_user_action_edit,
                        ),
                    )
                    // Delete uses the Warning variant rather than Regular, so the destructive
                    // action is styled apart from Edit.
                    add(
                        WireGuardUserActionUi.Warning(
                            type = WireGuardAction.Delete(configuration.name),
                            icon = fr.evlevel.network.R.drawable.ic_delete,
                            name = fr.evlevel.network.R.string.wireguard_user_action_delete,
                        ),
                    )
                }
                is WireGuardUser.Connected -> {
                    // A connected user gets only one action, and edit and delete are not offered
                    // until it disconnects.
                    add(
                        WireGuardUserActionUi.Regular(
                            type = WireGuardAction.Disconnect(configuration.name),
                            icon = fr.evlevel.network.R.drawable.ic_disconnect,
                            name = fr.evlevel.network.R.string.wireguard_user_action_disconnect,
                        ),
                    )
                }
            }
        }

        // The title is the user's name and the only target is this user. The subtitle depends on
        // state: when connected, a template is filled with a nested formatted connection date, the
        // local IP and the source connection; when disconnected, it gets only the configured IP.
        // Resolving it through requireContext means this must run while the fragment is attached,
        // because requireContext throws otherwise.
        return ActionPickerUi(
            icon = ActionPickerUi.Icon.Resource(
                fr.evlevel.network.R.drawable.ic_vpn_users,
                fr.evlevel.network.R.drawable.outlined_circle_icon_background,
                null,
                fr.evlevel.network.R.attr.colorOnSurfaceStrong,
            ),
            title = configuration.name,
            actions = actions,
            targets = listOf(configuration),
            subtitle = when (configuration) {
                is WireGuardUser.Connected -> ParametricStringUi(
                    ParametricStringUi.StringResource(fr.evlevel.network.R.string.wireguard_user_action_desc_connected),
                    listOf(
                        ParametricStringUi(
                            ParametricStringUi.FormattedDate(
                                fr.evlevel.network.R.string.wireguard_user_action_desc_connected_date,
                                configuration.connection.connectionDate,
                            ),
                            emptyList(),
                            false,
                        ),
                        configuration.connection.localIp,
                        configuration.connection.sourceConnection,
                    ),
                    false,
                )
                is WireGuardUser.Disconnected -> ParametricStringUi(
                    ParametricStringUi.StringResource(fr.evlevel.network.R.string.wireguard_user_action_desc_disconnected),
                    listOf(configuration.ip),
                    false,
                )
            }.toString(requireContext()).toString(),
            titleMode = ActionPickerUi.TitleMode.COMPACT,
        )
    }

    override fun onActionRequest(actionType: ActionPickerResult<WireGuardUser>) {
        // Only the picked action is published, not the targets, under the key the caller passed
        // in. The result is stored before dismiss so it is already in place when the caller
        // resumes.
        setNavigationResult(args.resultKey, actionType.action)
        dismiss()
    }
}
