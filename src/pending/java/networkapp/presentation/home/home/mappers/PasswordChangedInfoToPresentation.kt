package networkapp.presentation.home.home.mappers

import networkapp.domain.equipment.model.HomeWarningMessage
import networkapp.presentation.home.home.model.HomeWarning
import networkapp.presentation.home.home.model.PasswordChangeInfo

class PasswordChangedInfoToPresentation : (HomeWarningMessage.PasswordChanged) -> HomeWarning {
    /**
     * Only the message date is carried into the presentation model.
     */
    override fun invoke(message: HomeWarningMessage.PasswordChanged): HomeWarning =
        HomeWarning.PasswordChange(PasswordChangeInfo(message.date))
}
