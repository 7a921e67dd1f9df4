/*
 * Turns a domain system intent into the launch action the phone details screen performs, choosing
 * the action kind from the intent's type.
 */
package networkapp.presentation.home.details.phone.common.mapper

import networkapp.domain.common.model.SystemIntent
import networkapp.presentation.home.details.common.model.PhoneActionLaunch

class SystemIntentToCallIntent : (SystemIntent) -> PhoneActionLaunch? {
    /**
     * A null intent gives null whatever the type, so the caller has nothing to launch.
     */
    override fun invoke(systemIntent: SystemIntent): PhoneActionLaunch? = systemIntent.intent?.let { intent ->
        when (systemIntent.type) {
            SystemIntent.Type.DIAL -> PhoneActionLaunch.Dial(intent)
            // SEE_CONTACT and ADD_CONTACT both lead to the same add-or-edit contact launch.
            SystemIntent.Type.SEE_CONTACT -> PhoneActionLaunch.AddOrEditContact(intent)
            SystemIntent.Type.ADD_CONTACT -> PhoneActionLaunch.AddOrEditContact(intent)
            SystemIntent.Type.SHARE -> PhoneActionLaunch.Share(intent)
        }
    }
}
