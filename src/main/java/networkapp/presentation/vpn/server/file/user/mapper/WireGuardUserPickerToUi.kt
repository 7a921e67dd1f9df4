/*
 * Builds the whole picker model for a list of WireGuard users. It combines a fixed message and
 * warning notice from string resources, one choice per user made by the row mapper, and the
 * current selection.
 */
package networkapp.presentation.vpn.server.file.user.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.common.model.WireGuardUser
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker

class WireGuardUserPickerToUi : (WireGuardUserPicker, Set<Int>?) -> PickerUi<WireGuardUser> {
    private val choiceMapper = WireGuardUserPickerChoiceMapper()

    override fun invoke(
        picker: WireGuardUserPicker,
        checkedChoiceIds: Set<Int>?
    ): PickerUi<WireGuardUser> = PickerUi(
        message = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wireguard_user_picker_message),
            emptyList(),
            true
        ),
        notice = PickerUi.Notice(
            message = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.wireguard_user_picker_warning),
                emptyList(),
                false
            ),
            type = PickerUi.Notice.Type.WARNING
        ),
        choices = picker.users.map(choiceMapper),
        selectedIndexes = setOfNotNull(checkedChoiceIds?.firstOrNull())
    )
}
