/*
 * Converts a domain password-changed message into the presentation warning, copying the device id
 * and LAN interface and wrapping the numeric date in a java.util.Date, read as epoch milliseconds.
 */
package networkapp.presentation.home.home.mappers

import java.util.Date
import networkapp.domain.equipment.model.HomeWarningMessage
import networkapp.presentation.home.home.model.HomeWarning
import networkapp.presentation.home.home.model.PasswordChangeInfo

class PasswordChangedInfoToPresentation : (HomeWarningMessage.PasswordChanged) -> HomeWarning {
    /**
     * The message's device, interface and date are carried into the presentation model.
     */
    override fun invoke(message: HomeWarningMessage.PasswordChanged): HomeWarning =
        HomeWarning.PasswordChange(
            PasswordChangeInfo(message.info.deviceId, message.info.lanInterface, Date(message.info.date))
        )
}
