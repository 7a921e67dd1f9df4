package common.presentation.more.security

import android.content.Context
import android.os.Looper
import common.presentation.more.security.pin.model.PinCreation
import common.presentation.more.security.pin.viewmodel.PinCreationViewModel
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
 * PIN creation in the security settings, through the view model the app's component builds: a PIN typed twice the
 * same protects the app; a confirmation that differs is refused and nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
class PinCreationTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun samePinTwiceProtectsTheApp() {
        val viewModel = diViewModel(PinCreationViewModel::class.java)
        var quit = false
        viewModel.quit.observeForever { quit = true }

        type(viewModel, "1234")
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
        var error: Unit? = null
        viewModel.error.observeForever { error = it }

        type(viewModel, "1234")
        type(viewModel, "4321")

        assertNotNull(error)
        assertEquals(PinCreation.ConfirmationEntry("1234"), viewModel.pinCreation.value)
        val settings = AppConfigurationRepository(context).getSecuritySettings()
        assertFalse(settings.isAuthenticationEnabled)
        assertNull(settings.pinCode)
    }

    private fun type(viewModel: PinCreationViewModel, pin: String) {
        pin.forEach { viewModel.onKeyButtonClicked(it.digitToInt()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
