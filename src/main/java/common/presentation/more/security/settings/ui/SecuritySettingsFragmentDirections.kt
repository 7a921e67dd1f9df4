/*
 * Builds navigation actions from this screen to the PIN creation, biometric activation and help
 * destinations. Each action sends its result key as the "resultKey" bundle argument. By default
 * that key matches one the fragment observes, so the destination's result reaches the matching
 * handler.
 */
package common.presentation.more.security.settings.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

/**
 * The private constructor allows no instances, so only the nested action classes are used.
 */
class SecuritySettingsFragmentDirections private constructor() {
    data class ActionSecuritySettingsToPinCreation(
        val resultKey: String = "x-security-pin-result"
    ) : NavDirections {
        override val actionId: Int = R.id.action_securitySettings_to_pinCreation

        /**
         * A new bundle is built on each read, so no two callers share one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    data class ActionSecuritySettingsToBiometricAuthenticationActivation(
        val resultKey: String = "x-security-bio-auth-result"
    ) : NavDirections {
        override val actionId: Int = R.id.action_securitySettings_to_biometricAuthenticationActivation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    data class ActionSecuritySettingsToAuthenticationHelp(
        val resultKey: String = "x-security-help-result"
    ) : NavDirections {
        override val actionId: Int = R.id.action_securitySettings_to_authenticationHelp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey", this.resultKey)
                return result
            }
    }
}
