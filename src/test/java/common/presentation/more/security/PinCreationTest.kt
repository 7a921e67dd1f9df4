/*
 * Drives PinCreationViewModel and SecuritySettingsViewModel built through diViewModel, feeding
 * digits through the type helper and collecting their LiveData emissions with observeForever. Each
 * test types a four-digit PIN, then lets the main looper run so the view model's posted work
 * completes before asserting. The stored outcome is read back through a new
 * AppConfigurationRepository over the same application, so a PIN saved by one view model is what a
 * settings view model built later sees.
 */
package common.presentation.more.security

import android.content.Context
import android.os.Looper
import common.presentation.more.security.pin.model.PinCreation
import common.presentation.more.security.pin.viewmodel.PinCreationViewModel
import common.presentation.more.security.settings.model.Route
import common.presentation.more.security.settings.model.SecuritySettings
import common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel
import java.time.Duration
import networkapp.data.configuration.repository.AppConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel

/**
 * Security settings and PIN creation, through the view models the app's component builds: the settings open the
 * authentication help until a PIN protects the app; a PIN typed twice the same protects it; a confirmation that
 * differs is refused and nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
class PinCreationTest {

    /**
     * The application context, so each new AppConfigurationRepository reads the storage the view
     * models write to.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun samePinTwiceProtectsTheApp() {
        val viewModel = diViewModel(PinCreationViewModel::class.java)
        var quit = false
        // Any emission flips the flag; the emitted value is ignored.
        viewModel.quit.observeForever { quit = true }

        type(viewModel, "1234")
        // After the first entry the state holds that PIN while it waits for the confirmation.
        assertEquals(PinCreation.ConfirmationEntry("1234"), viewModel.pinCreation.value)
        type(viewModel, "1234")

        assertTrue(quit)
        val settings = AppConfigurationRepository(context).getSecuritySettings()
        assertTrue(settings.isAuthenticationEnabled)
        assertEquals("1234", settings.pinCode)
    }

    @Test
    fun differentConfirmationIsRefused() {
        val viewModel = diViewModel(PinCreationViewModel::class.java)
        // Stays null unless the error LiveData emits, which is what assertNotNull checks.
        var error: Unit? = null
        viewModel.error.observeForever { error = it }

        type(viewModel, "1234")
        type(viewModel, "4321")

        assertNotNull(error)
        // A mismatch keeps the first PIN as the one awaiting confirmation rather than resetting.
        assertEquals(PinCreation.ConfirmationEntry("1234"), viewModel.pinCreation.value)
        val settings = AppConfigurationRepository(context).getSecuritySettings()
        assertFalse(settings.isAuthenticationEnabled)
        assertNull(settings.pinCode)
    }

    @Test
    fun securitySettingsOpenTheHelpUntilAPinProtectsTheApp() {
        val routes = mutableListOf<Route>()
        diViewModel(SecuritySettingsViewModel::class.java).route.observeForever { routes += it }
        // With no PIN stored, the route to HELP is emitted as soon as it is observed.
        assertEquals(listOf(Route.HELP), routes)

        val pinCreation = diViewModel(PinCreationViewModel::class.java)
        type(pinCreation, "2468")
        type(pinCreation, "2468")

        // A second settings view model, built after the PIN was stored, emits no route and opens
        // in EDIT.
        val settings = diViewModel(SecuritySettingsViewModel::class.java)
        val afterPin = mutableListOf<Route>()
        settings.route.observeForever { afterPin += it }
        assertEquals(emptyList<Route>(), afterPin)
        assertEquals(SecuritySettings.State.EDIT, settings.settings.value!!.state)
    }

    private fun type(viewModel: PinCreationViewModel, pin: String) {
        // digitToInt maps '2' to 2; a non-digit character throws IllegalArgumentException.
        pin.forEach { viewModel.onKeyButtonClicked(it.digitToInt()) }
        // Advances the main looper 500 ms of virtual time so posted and delayed tasks run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
