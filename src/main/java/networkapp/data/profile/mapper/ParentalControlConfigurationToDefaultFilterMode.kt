/*
 * Reads the default filter mode from the parental-control configuration and maps each API mode to
 * the DefaultFilterMode with the same name.
 */
package networkapp.data.profile.mapper

import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration

import networkapp.domain.profile.model.DefaultFilterMode

class ParentalControlConfigurationToDefaultFilterMode : (ParentalControlConfiguration) -> DefaultFilterMode {
    /**
     * The when has no else branch, so adding an API mode stops compilation until this mapping
     * handles it.
     */
    override fun invoke(config: ParentalControlConfiguration) =
        when (config.defaultFilterMode) {
            ParentalControlConfiguration.Mode.denied -> DefaultFilterMode.DENIED
            ParentalControlConfiguration.Mode.webonly -> DefaultFilterMode.WEBONLY
            ParentalControlConfiguration.Mode.allowed -> DefaultFilterMode.ALLOWED
        }
}
