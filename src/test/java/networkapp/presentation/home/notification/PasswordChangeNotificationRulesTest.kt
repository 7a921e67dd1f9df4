/*
 * Builds PasswordChangeNotificationViewModel through the app's view model component and checks two
 * of its rules. First, onDisplay clears the per-box passwordChanged record. Second, the primary
 * button asks for the notification permission while notifications are off, and only once they are
 * on does it set a PRIMARY result carrying the resultKey it was given. The record is written and
 * read through BoxConfigurationUseCase over BoxTemporaryRecordsRepositoryImpl, the preferences the
 * view model is checked against.
 */
package networkapp.presentation.home.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import common.presentation.messaging.common.model.MessageResult
import networkapp.data.configuration.repository.BoxTemporaryRecordsRepositoryImpl
import networkapp.domain.configuration.usecase.BoxConfigurationUseCase
import networkapp.presentation.home.notification.viewmodel.PasswordChangeNotificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel

/** The password-change notification offer: what showing it records and where its primary button leads. */
@RunWith(RobolectricTestRunner::class)
class PasswordChangeNotificationRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val boxId = "box-1"

    private fun viewModel() = diViewModel(
        PasswordChangeNotificationViewModel::class.java,
        mapOf("boxId" to boxId, "resultKey" to "x-HomeFragment-password-notification-message-result"),
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Reads the boolean directly from this box's temporary-records preferences, falling back to
     * false when it is absent.
     */
    private fun passwordChanged() = BoxConfigurationUseCase(BoxTemporaryRecordsRepositoryImpl(context))
        .boxTemporaryRecordsRepository.getBoxTemporaryRecordsPreferences(boxId).getBoolean("passwordChanged", false)

    @Test
    fun showingTheOfferClearsThePasswordChangedRecord() {
        BoxConfigurationUseCase(BoxTemporaryRecordsRepositoryImpl(context)).savePasswordChanged(boxId, true)
        assertTrue(passwordChanged())

        viewModel().onDisplay()

        assertFalse(passwordChanged())
    }

    @Test
    fun primaryButtonAsksForThePermissionWhileNotificationsAreOffThenAccepts() {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val viewModel = viewModel()
        var permissionRequests = 0
        // Counts each emission of the permission request.
        viewModel.requestNotificationsPermission.observeForever { permissionRequests++ }

        viewModel.onPrimaryButtonClicked()
        assertEquals(1, permissionRequests)
        assertNull(viewModel.result.value)

        notifications.setNotificationsEnabled(true)
        viewModel.onPrimaryButtonClicked()
        // The count stays at 1: once notifications are enabled, the click sets the result without
        // requesting the permission again.
        assertEquals(1, permissionRequests)
        assertEquals(MessageResult.Action.PRIMARY, viewModel.result.value!!.action)
        assertEquals("x-HomeFragment-password-notification-message-result", viewModel.result.value!!.resultKey)
    }
}
