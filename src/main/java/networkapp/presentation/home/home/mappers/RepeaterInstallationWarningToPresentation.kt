/*
 * Maps any repeater warning to the single RepeaterNeedAutoFix warning, ignoring the message's
 * contents.
 */
package networkapp.presentation.home.home.mappers

import networkapp.domain.equipment.model.HomeWarningMessage
import networkapp.presentation.home.home.model.HomeWarning

class RepeaterInstallationWarningToPresentation :
    (HomeWarningMessage.RepeaterWarning) -> HomeWarning {
    override fun invoke(warning: HomeWarningMessage.RepeaterWarning): HomeWarning =
        HomeWarning.RepeaterNeedAutoFix
}
