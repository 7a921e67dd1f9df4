/*
 * Defines the three navigation actions that leave the repeater onboarding screen. Each one pairs
 * an action id from the navigation resources with a Bundle that holds only the boxId string, so
 * the destinations receive identical payloads.
 */
package networkapp.presentation.home.equipment.setup.repeater.onboarding.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

class SetupRepeaterOnBoardingFragmentDirections {

    data class ActionGoToAutoFixFragment(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionGoToAutoFixFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so callers never share or
                // mutate one instance.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    data class ActionGoToSetupRepeaterInstallStartupFragment(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionGoToSetupRepeaterInstallStartupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    /**
     * Carries the same boxId payload as ActionGoToAutoFixFragment but resolves to a separate
     * action id in the navigation graph.
     */
    data class ActionSkipRepeaterOnboardingToAutoFix(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_skip_repeaterOnboarding_to_autoFix

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }
}
