/*
 * Builds PushNotificationService through Robolectric, as the system would, and hands it
 * RemoteMessages made from key/value pairs, then checks the effects against a BoxStandIn that
 * setUp starts and pairs before each test and tearDown closes after it. The service works
 * asynchronously, so every check polls with PairedBox.waitOnMain before asserting. Shown
 * notifications are read through the shadowed NotificationManager, wake state through a
 * BoxWakeRepositoryImpl on the same context, and registered tokens from the box's state JSON. The
 * token test also seeds the notification preferences and an existing target first, then delivers
 * the new token through ShadowFirebaseMessaging.newToken.
 */
package networkapp.presentation.notification.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.notification.repository.PushNotificationRepositoryImpl
import common.domain.notification.model.PushNotificationTarget
import common.domain.notification.model.PushNotificationType
import common.domain.box.model.BoxWakeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.ShadowFirebaseMessaging

/**
 * The push service as the system starts it (injected by the app's service component), against the router stand-in:
 * a new-device message becomes the app's notification naming the device the box knows, opening the app; a box-state
 * message changes the box's wake state; a password-change message names the device at its address; a new token is
 * registered on each known box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class PushNotificationServiceBoxTest {

    /**
     * Recreated by setUp for every test, so no test sees state left by another; lateinit because
     * it exists only once BoxStandIn.start has run.
     */
    private lateinit var box: BoxStandIn
    /**
     * Id returned by pairing; each message's box_id uses it so the service acts on the paired box
     * and not on an unknown one.
     */
    private lateinit var boxId: String
    /**
     * Robolectric's application; the NotificationManager shadow and SharedPreferences obtained
     * from it are process-wide, so they hold what the service wrote.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Order matters here: pairing needs the box to be running already.
     */
    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    /**
     * Creates a new service for every message through Robolectric's service controller, so
     * create() runs before onMessageReceived, as it does when the system starts the service.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // Each pair becomes a string extra of the Bundle, which RemoteMessage exposes as its data
        // map; with a repeated key the later putString wins.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
    }

    @Test
    fun newDeviceMessageShowsTheAppNotification() {
        // Only the LAN interface and host id are sent; the assertions expect the service to look
        // up the host's name on the box.
        receive("type" to "LanHost", "box_id" to boxId, "interface" to "pub", "host_id" to "ether-02:1a:2b:3c:4d:01")

        // The shadow lists every notification posted so far, including any without a title.
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Untitled notifications are filtered out here and on the next line alike, so single()
        // sees only the app's titled notification.
        PairedBox.waitOnMain { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) != null } }
        // single() also fails if more than one titled notification was posted.
        val shown = manager.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) != null }
        assertEquals("Nouvel appareil connecté", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // Only the start of the text is checked, so the host name must lead the sentence.
        assertEquals(true, shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString().startsWith("PC-Salon vient de se connecter"))
        // Exactly one action is expected; single() fails on none or several.
        assertEquals("Modifier", shown.actions.single().title.toString())
        // A component on the PendingIntent's saved intent means tapping opens an explicit app
        // screen.
        assertNotNull(shadowOf(shown.contentIntent).savedIntent.component)
    }

    @Test
    fun passwordChangeMessageNamesTheDeviceTheBoxKnowsAtItsAddress() {
        // Only an address is sent; the name in the text must come from what the box knows at that
        // address.
        receive("type" to "PasswordChange", "box_id" to boxId, "ip" to "192.168.1.23")

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        PairedBox.waitOnMain { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) != null } }
        val shown = manager.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) != null }
        assertEquals("Mot de passe modifié", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(true, shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString().endsWith("modifié depuis Téléphone de Léa."))
        assertNotNull(shadowOf(shown.contentIntent).savedIntent.component)
    }

    @Test
    fun boxStateMessageChangesTheWakeState() {
        // BOX_LOST first and BOX_DETECTED after, so each wait proves a transition rather than a
        // default state.
        receive("type" to "BOX_STATE", "box_id" to boxId, "event" to "BOX_LOST")
        // A separate repository on the same context reads the wake state the service stored.
        val wake = BoxWakeRepositoryImpl(context)
        PairedBox.waitOnMain { wake.getBoxWakeState(boxId) == BoxWakeState.SLEEPING }

        receive("type" to "BOX_STATE", "box_id" to boxId, "event" to "BOX_DETECTED")
        PairedBox.waitOnMain { wake.getBoxWakeState(boxId) == BoxWakeState.AWAKEN }
    }

    @Test
    fun aNewTokenReplacesTheFormerOneInTheBoxTarget() {
        // Writes the paired box back through BoxRepositoryImpl so the box record is the one this
        // repository stores and lists.
        val boxes = BoxRepositoryImpl(FbxConfigurationRepository(context))
        boxes.putBox(boxes.getBox(boxId))
        // registered for new devices with the former token, as the notification configuration screen leaves it
        context.getSharedPreferences("box-notification-preferences-$boxId", Context.MODE_PRIVATE).edit()
            .putStringSet("notificationSubscriptionList", setOf("x-pref-lan-host")).commit()
        // Its getDeviceId() supplies the target id expected at the end of the test.
        val repository = PushNotificationRepositoryImpl(context, FbxConfigurationRepository(context))
        // Registers the target with token-1 on the main thread, before the token changes.
        PairedBox.onMain {
            repository.registerNotificationTarget(boxId, PushNotificationTarget(listOf(PushNotificationType.Box.LanHost), "token-1"))
        }

        // A fresh service instance receives token-2, as on a token refresh.
        ShadowFirebaseMessaging.newToken(Robolectric.buildService(PushNotificationService::class.java).create().get(), "token-2")

        // Polls until the first target on the box carries the new token.
        PairedBox.waitOnMain { box.state().getJSONArray("notification_targets").getJSONObject(0).getString("_token") == "token-2" }
        val targets = box.state().getJSONArray("notification_targets")
        // A single target shows token-2 replaced the earlier target rather than adding a second
        // one.
        assertEquals(1, targets.length())
        val target = targets.getJSONObject(0)
        // Same device id and the LanHost subscription kept as lan_host, so only the token changed.
        assertEquals(repository.getDeviceId() to "[\"lan_host\"]", target.getString("id") to target.getJSONArray("subscriptions").toString())
    }
}
