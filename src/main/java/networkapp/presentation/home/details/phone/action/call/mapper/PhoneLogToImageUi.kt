/*
 * Builds the picker icon for a call action. If contacts may be read, it takes a picture URI and a
 * name from the call, reduces the name to its first letters and wraps both in a PhoneImageUi,
 * which iconMapper turns into an icon. Otherwise it yields no icon.
 */
package networkapp.presentation.home.details.phone.action.call.mapper

import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import networkapp.presentation.home.details.phone.action.common.mapper.PhoneImageUiToActionIconMapper
import networkapp.presentation.home.details.phone.common.mapper.PhoneNameToFirstLettersMapper
import networkapp.presentation.home.details.phone.common.model.PhoneCall
import networkapp.presentation.home.details.phone.common.model.PhoneCallAction
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi

class PhoneLogToImageUi : (PhoneCallAction.Call) -> ActionPickerUi.Icon? {

    @JvmField
    internal val iconMapper = PhoneImageUiToActionIconMapper()

    @JvmField
    internal val firstLettersMapper = PhoneNameToFirstLettersMapper()

    override fun invoke(callAction: PhoneCallAction.Call): ActionPickerUi.Icon? {
        val phoneCallUi = run {
            // Without contact-read capability the run block yields null, so invoke returns null.
            if (!callAction.capabilities.canReadContact) return@run null

            // Anonymous calls give neither value, unknown callers give only a name, and contacts
            // give both URI and name.
            val (uri, name) = when (val call = callAction.call) {
                is PhoneCall.Anonymous -> null to null
                is PhoneCall.Identified.Unknown -> null to call.name
                is PhoneCall.Identified.Contact -> call.contactInfo.uri to call.contactInfo.name
            }
            PhoneImageUi(uri, firstLettersMapper(name))
        }

        // A null phoneCallUi skips iconMapper entirely.
        return phoneCallUi?.let(iconMapper::invoke)
    }
}
