package common.presentation.more.security

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.data.security.entity.SecuritySettings
import common.presentation.common.model.RequestStatus
import common.presentation.more.security.bio.ui.BiometricAuthenticationActivationFragment
import common.presentation.more.security.bio.viewmodel.BiometricAuthenticationActivationViewModel
import common.presentation.more.security.help.ui.AuthenticationHelpFragment
import common.presentation.more.security.pin.ui.PinCreationFragment
import common.presentation.more.security.settings.ui.SecuritySettingsFragment
import fr.evlevel.network.R
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.presentation.more.list.model.SecurityItem
import networkapp.presentation.more.list.ui.MoreAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.Duration
import testsupport.ProgramStart

/**
 * Security from the More tab, reached through the app's graph: its help, then a PIN typed twice protects the app and
 * the biometric activation follows; with a PIN set, biometrics are turned on through the system's biometric prompt
 * (Robolectric's BiometricPrompt shadow completes the session that androidx.biometric opens).
 */
@RunWith(RobolectricTestRunner::class)
class SecurityProgramTest {

    @Test
    fun theSecurityRowShowsTheHelpThenAPinTypedTwiceProtectsTheAppAndOffersBiometrics() {
        ProgramStart.start(paired = true).use { p ->
            openSecurity(p)

            p.waitFor { p.shown<AuthenticationHelpFragment>()?.view != null }
            p.shown<AuthenticationHelpFragment>()!!.requireView().findViewById<View>(R.id.auth_help_button)!!.performClick()
            // the help's OK reaches the security settings once the help has closed, and they open the PIN creation
            p.waitFor { p.shown<PinCreationFragment>()?.view != null }
            repeat(2) {
                "2468".forEach { p.shown<PinCreationFragment>()!!.requireView().findViewById<View>(keys[it.digitToInt()])!!.performClick() }
                p.idle(Duration.ofMillis(500))
            }

            // the PIN's OK reaches the security settings once the PIN creation has closed; with biometrics available, they
            // go on to its activation
            p.waitFor { p.shown<PinCreationFragment>() == null && p.shown<BiometricAuthenticationActivationFragment>()?.view != null }
            val stored = AppConfigurationRepository(RuntimeEnvironment.getApplication()).getSecuritySettings()
            assertEquals(true to "2468", stored.isAuthenticationEnabled to stored.pinCode)
        }
    }

    /**
     * With a PIN set, the biometrics switch opens the activation; its button shows the system's prompt. A cancelled
     * prompt leaves biometrics off and the activation open; a recognised one stores them on, and the settings show
     * the switch on.
     */
    @Test
    fun theBiometricsSwitchStoresBiometricsOnlyOnceTheSystemPromptRecognisesTheUser() {
        val repository = AppConfigurationRepository(RuntimeEnvironment.getApplication())
        repository.putSecuritySettings(SecuritySettings("2468", true, false))
        // a device with an enrolled strong biometric
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        ProgramStart.start(paired = true).use { p ->
            openSecurity(p)
            p.waitFor { p.shown<SecuritySettingsFragment>()?.view != null }
            p.shown<SecuritySettingsFragment>()!!.requireView().findViewById<View>(R.id.listItemSwitch)!!.performClick()
            p.waitFor { p.shown<BiometricAuthenticationActivationFragment>()?.view != null }
            val validate = { p.shown<BiometricAuthenticationActivationFragment>()!!.requireView()
                .findViewById<View>(R.id.bio_auth_activation_validate_button)!!.performClick() }

            validate()
            p.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled")
            p.idle(Duration.ofMillis(500))
            val activation = ViewModelProvider(p.shown<BiometricAuthenticationActivationFragment>()!!)[BiometricAuthenticationActivationViewModel::class.java]
            assertEquals("cancelled", (activation.requestStatus.value as RequestStatus.Error).error.exception.message)
            assertFalse(repository.getSecuritySettings().isBiometricAuthenticationEnabled)

            validate()
            p.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            p.waitFor { p.shown<BiometricAuthenticationActivationFragment>() == null }
            assertTrue(repository.getSecuritySettings().isBiometricAuthenticationEnabled)
            p.waitFor { p.shown<SecuritySettingsFragment>()!!.requireView().findViewById<CompoundButton>(R.id.listItemSwitch)!!.isChecked }
        }
    }

    /** The home dashboard, the More tab, then its security row. */
    private fun openSecurity(p: ProgramStart) {
        p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
        val bar = p.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        p.waitFor { bar.alpha == 1f && p.navController.currentDestination?.id == R.id.homeScreen }
        bar.selectedItemId = R.id.more
        val list = { p.fragment.view?.findViewById<RecyclerView>(R.id.moreItemList) }
        val security = { (list()?.adapter as? MoreAdapter)?.currentList?.indexOfFirst { it is SecurityItem } ?: -1 }
        p.waitFor { security() >= 0 }
        list()!!.scrollToPosition(security())
        p.waitFor { list()!!.findViewHolderForAdapterPosition(security()) != null }
        list()!!.findViewHolderForAdapterPosition(security())!!.itemView.performClick()
    }

    private val keys = listOf(
        R.id.pin_key_0, R.id.pin_key_1, R.id.pin_key_2, R.id.pin_key_3, R.id.pin_key_4,
        R.id.pin_key_5, R.id.pin_key_6, R.id.pin_key_7, R.id.pin_key_8, R.id.pin_key_9,
    )
}
