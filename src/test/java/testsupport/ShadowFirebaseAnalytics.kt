package testsupport

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase Analytics taking the app's events, for tests that name this shadow in `@Config(shadows = [...])`: each
 * logged event is kept in [events] (name and parameters) as it is logged, instead of going to Firebase's measurement
 * service, which works on its own threads and, with collection off, sends nothing here. Robolectric resets no state of
 * such a shadow between tests: a test clears [events] before the program starts.
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        val events = CopyOnWriteArrayList<Pair<String, Bundle?>>()
    }
}
