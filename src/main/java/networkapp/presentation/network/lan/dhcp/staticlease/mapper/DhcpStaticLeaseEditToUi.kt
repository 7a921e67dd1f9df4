/*
 * Turns static lease edit state into the form's UI model: a MAC field and an IP field, each with
 * text, an optional error string, a focus flag, a background attribute and an editable flag, plus
 * the description. Errors come from the edit's optional errors object, and IpErrorToUi maps the IP
 * error. An editable MAC field also changes which field takes focus and which background the MAC
 * field uses.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseUi

class DhcpStaticLeaseEditToUi : (StaticLeaseEdit) -> StaticLeaseUi {

    private val ipErrorMapper = IpErrorToUi()
    private val macErrorMapper = MacErrorToUi()

    override fun invoke(staticLeaseEdit: StaticLeaseEdit): StaticLeaseUi {
        // The MAC field uses colorSurface when editable and colorSurfaceVariant when locked; the
        // IP field always uses colorSurface.
        val colorRes = when {
            staticLeaseEdit.isMacEditable -> R.attr.colorSurface
            else -> R.attr.colorSurfaceVariant
        }
        return StaticLeaseUi(
            mac = StaticLeaseUi.Address(
                text = staticLeaseEdit.entries.mac,
                error = (staticLeaseEdit.errors?.macError)?.let {
                    macErrorMapper(it)
                    R.string.dhcp_static_lease_mac_error_syntax
                },
                shouldFocus = staticLeaseEdit.isMacEditable && staticLeaseEdit.isNew,
                bgColor = colorRes,
                isEditable = staticLeaseEdit.isMacEditable,
            ),
            ip = StaticLeaseUi.Address(
                text = staticLeaseEdit.entries.ip,
                error = (staticLeaseEdit.errors?.ipError)?.let { ipErrorMapper(it) },
                shouldFocus = !staticLeaseEdit.isMacEditable && staticLeaseEdit.isNew,
                bgColor = R.attr.colorSurface,
                isEditable = true,
            ),
            description = staticLeaseEdit.entries.description,
        )
    }
}
