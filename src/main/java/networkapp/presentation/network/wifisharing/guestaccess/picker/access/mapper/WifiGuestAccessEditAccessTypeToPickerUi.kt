/*
 * Builds the full access type picker from a fixed title, one choice per AccessType entry and
 * exactly one selected index. The selected index is the first element of the optional index set
 * when there is one; otherwise it is the current type's ordinal.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.access.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.AccessType

internal class WifiGuestAccessEditAccessTypeToPickerUi : (AccessType, Set<Int>?) -> PickerUi<AccessType> {
    private val choiceMapper = WifiGuestAccessEditAccessTypeToPickerChoiceUi()
    override fun invoke(accessType: AccessType, set: Set<Int>?): PickerUi<AccessType> {
        return PickerUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.wifi_sharing_guest_access_edit_access_type_picker_title),
                emptyList(),
                false
            ),
            choices = AccessType.entries.map(choiceMapper),
            selectedIndexes = setOf(set?.firstOrNull() ?: accessType.ordinal)
        )
    }
}
