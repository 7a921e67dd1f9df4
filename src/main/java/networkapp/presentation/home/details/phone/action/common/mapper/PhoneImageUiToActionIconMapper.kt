/*
 * Maps a phone image model to an action-picker icon, showing the contact picture URI when present
 * and otherwise a placeholder contact drawable.
 */
package networkapp.presentation.home.details.phone.action.common.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi
import fr.evlevel.network.R

internal class PhoneImageUiToActionIconMapper : (PhoneImageUi) -> ActionPickerUi.Icon {
    override fun invoke(imageUi: PhoneImageUi): ActionPickerUi.Icon {
        val uri = imageUi.imageUri
        // A null URI selects the placeholder, drawn on an outlined circle and tinted through a
        // theme attribute, so its colour follows the active theme.
        return if (uri != null) {
            ActionPickerUi.Icon.Uri(uri)
        } else {
            ActionPickerUi.Icon.Resource(
                R.drawable.ic_placeholder_contact,
                background = R.drawable.outlined_circle_icon_background,
                tint = R.attr.colorOnSurfaceDimmed
            )
        }
    }
}
