/*
 * Builds one picker choice for a guest access type. WifiGuestAccessEditAccessTypeToUi supplies the
 * title resource and AccessTypeToPickerDescription supplies the description resource. The type
 * itself is kept as the choice's value.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.access.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.wifisharing.guestaccess.edit.mapper.WifiGuestAccessEditAccessTypeToUi
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit.AccessType

internal class WifiGuestAccessEditAccessTypeToPickerChoiceUi : (AccessType) -> PickerChoiceUi<AccessType> {

    /**
     * Both mappers are created once per instance and reused on every invoke call.
     */
    private val typeMapper = WifiGuestAccessEditAccessTypeToUi()
    private val descriptionMapper = AccessTypeToPickerDescription()
    override fun invoke(accessType: AccessType): PickerChoiceUi<AccessType> {
        return PickerChoiceUi(
            title = ParametricStringUi(
                ParametricStringUi.StringResource(typeMapper(accessType)),
                emptyList(),
                false
            ),
            value = accessType,
            description = ParametricStringUi(
                ParametricStringUi.StringResource(descriptionMapper(accessType)),
                emptyList(),
                false
            )
        )
    }
}
