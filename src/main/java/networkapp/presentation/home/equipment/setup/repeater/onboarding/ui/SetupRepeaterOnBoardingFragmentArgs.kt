/*
 * Rebuilds the repeater onboarding screen's navigation arguments from a Bundle. It requires a
 * non-null boxId and defaults skipOnboarding to false when that key is absent.
 */
package networkapp.presentation.home.equipment.setup.repeater.onboarding.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class SetupRepeaterOnBoardingFragmentArgs(
    val boxId: String,
    val skipOnboarding: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupRepeaterOnBoardingFragmentArgs {
            bundle.classLoader = SetupRepeaterOnBoardingFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected by separate checks, each
            // throwing IllegalArgumentException.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            return SetupRepeaterOnBoardingFragmentArgs(
                boxId = boxId,
                skipOnboarding = if (bundle.containsKey("skipOnboarding")) {
                    bundle.getBoolean("skipOnboarding")
                } else {
                    false
                }
            )
        }
    }
}
