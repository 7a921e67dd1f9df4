/*
 * Writes the security settings through the app configuration repository before ProgramStart, so
 * the program reads them at launch and opens on the lock fragment. A PIN is entered by clicking
 * the digit keys in order, as a user would. The outcome is read from the view model's bioAuth
 * state, the message text and the current destination. The biometric test uses Robolectric's
 * ShadowBiometricPrompt to wait for the system prompt and end it with a success.
 */
package common.presentation.start

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import common.data.security.entity.SecuritySettings
import common.presentation.start.auth.model.BioAuthentication
import common.presentation.start.auth.ui.BioAuthenticationFragment
import fr.evlevel.network.R
import networkapp.data.configuration.repository.AppConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBiometricPrompt
import testsupport.ProgramStart

/**
 * The lock screen when security is on: the program starts on it; a wrong PIN shows the error and keeps the screen,
 * the stored PIN goes on to the start-up router. With biometrics on, it offers the biometric key and opens the system's
 * biometric prompt, whose success goes on as the PIN does.
 */
@RunWith(RobolectricTestRunner::class)
class BioAuthenticationScreenTest {

    @Test
    fun theProgramStartsLockedAndOnlyTheStoredPinUnlocksIt() {
        // The settings are stored before the program starts, so the program reads them as it
        // starts.
        AppConfigurationRepository(RuntimeEnvironment.getApplication())
            .putSecuritySettings(SecuritySettings(isAuthenticationEnabled = true, pinCode = "1234", isBiometricAuthenticationEnabled = false))
        ProgramStart.start(paired = true).use { p ->
            p.waitFor { (p.fragment as? BioAuthenticationFragment)?.view != null }
            val lock = p.fragment as BioAuthenticationFragment

            // This is one digit off the stored 1234, and after the fourth key the state is already
            // ERROR without any wait.
            type(lock, "1235")
            assertEquals(BioAuthentication.State.ERROR, lock.viewModel.bioAuth.value?.state)
            assertEquals(
                lock.getString(R.string.authentication_error_message),
                lock.requireView().findViewById<TextView>(R.id.bio_auth_message)!!.text.toString()
            )
            assertEquals(R.id.bioAuthentication, p.navController.currentDestination?.id)

            // Called here in place of the screen's error animation finishing, before the next PIN
            // is typed.
            lock.viewModel.onErrorAnimationEnd()
            type(lock, "1234")
            // Any destination other than the lock counts as unlocked.
            p.waitFor { p.navController.currentDestination?.id != R.id.bioAuthentication }
        }
    }

    @Test
    fun withBiometricsOnTheLockOpensTheSystemPromptAndARecognisedUserGetsIn() {
        AppConfigurationRepository(RuntimeEnvironment.getApplication())
            .putSecuritySettings(SecuritySettings(isAuthenticationEnabled = true, pinCode = "1234", isBiometricAuthenticationEnabled = true))
        ProgramStart.start(paired = true).use { p ->
            p.waitFor { (p.fragment as? BioAuthenticationFragment)?.view != null }
            // The biometric key is visible here, with biometrics turned on in the stored settings.
            assertTrue(p.fragment.requireView().findViewById<View>(R.id.pin_key_bio)!!.isVisible)
            // The system prompt opens without any key being pressed.
            p.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }

            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            p.waitFor { p.navController.currentDestination?.id != R.id.bioAuthentication }
        }
    }

    private fun type(lock: BioAuthenticationFragment, pin: String) {
        val keys = listOf(
            R.id.pin_key_0, R.id.pin_key_1, R.id.pin_key_2, R.id.pin_key_3, R.id.pin_key_4,
            R.id.pin_key_5, R.id.pin_key_6, R.id.pin_key_7, R.id.pin_key_8, R.id.pin_key_9,
        )
        // Each character's digit value indexes keys, so '0' to '9' map to their own key; a
        // non-digit would make digitToInt throw.
        pin.forEach { lock.requireView().findViewById<View>(keys[it.digitToInt()])!!.performClick() }
    }
}
