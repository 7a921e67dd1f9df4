/*
 * Translates the API's parental-control mode into the domain Rule, one value to one value.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

import networkapp.domain.profile.model.Profile

class NetworkControlRuleToDomain : (ParentalControlConfiguration.Mode) -> Profile.NetworkControl.Rule {
    /**
     * The when has no else branch and is exhaustive, so a new API mode fails compilation here
     * until it is mapped.
     */
    override fun invoke(mode: ParentalControlConfiguration.Mode) =
        when (mode) {
            ParentalControlConfiguration.Mode.denied -> Profile.NetworkControl.Rule.DENIED
            ParentalControlConfiguration.Mode.webonly -> Profile.NetworkControl.Rule.WEBONLY
            ParentalControlConfiguration.Mode.allowed -> Profile.NetworkControl.Rule.ALLOWED
        }
}
