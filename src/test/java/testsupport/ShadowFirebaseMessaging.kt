package testsupport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase Messaging's token as a phone's Google services give it, for tests that name this shadow in
 * `@Config(shadows = [...])`: under Robolectric the real `getToken()` fails (no instance-id service, and the token comes
 * from Google's servers). [newToken] does what the services do when the token changes: `getToken()` gives the new token
 * from then on (it fails until a first one is given) and the app's messaging service is told of it.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    @Implementation
    fun getToken(): Task<String> = token?.let { Tasks.forResult(it) } ?: Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        @Volatile
        private var token: String? = null

        fun newToken(service: FirebaseMessagingService, newToken: String) {
            token = newToken
            service.onNewToken(newToken)
        }
    }
}
