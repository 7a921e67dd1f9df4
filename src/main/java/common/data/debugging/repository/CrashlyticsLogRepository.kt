package common.data.debugging.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.domain.debugging.repository.RemoteLogRepository

/**
 * Sends log lines to the crash reports (Firebase Crashlytics), and the cause's stack when asked.
 */
class CrashlyticsLogRepository : RemoteLogRepository {
    override fun sendLog(priority: Int, tag: String, message: String, withStack: Boolean, cause: Exception?) {
        Log.println(priority, tag, message)
        // Crashlytics only exists once Firebase is set up; without it the line stays in Logcat.
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            return
        }
        crashlytics.log("$tag: $message")
        if (withStack && cause != null) {
            crashlytics.recordException(cause)
        }
    }

    /** Records [exception] in the crash reports as a non-fatal error. */
    fun sendError(exception: Exception) {
        sendLog(Log.ERROR, "RemoteLog", exception.message.orEmpty(), withStack = true, cause = exception)
    }
}
