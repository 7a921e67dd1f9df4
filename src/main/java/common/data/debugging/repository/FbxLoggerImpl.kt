package common.data.debugging.repository

import android.util.Log
import common.domain.debugging.repository.RemoteLogRepository
import fr.evlevel.android.fbxosapi.utils.FbxLogger

/**
 * Logger of the API client and of the data layer: debug lines go to Logcat, warnings and errors
 * also to the crash reports through [remoteLogRepository], and non-fatal errors with their stack.
 */
class FbxLoggerImpl(private val remoteLogRepository: RemoteLogRepository) : FbxLogger {

    override fun d(TAG: String?, str: String) {
        Log.d(TAG, str)
    }

    override fun trace(TAG: String?, str: String) {
        Log.v(TAG, str)
    }

    override fun e(TAG: String?, str: String, e: Throwable?) {
        remoteLogRepository.sendLog(Log.ERROR, TAG.orEmpty(), if (e == null) str else "$str: $e")
    }

    override fun nfe(TAG: String?, str: String, e: Exception) {
        remoteLogRepository.sendLog(Log.ERROR, TAG.orEmpty(), str, withStack = true, cause = e)
    }

    override fun w(TAG: String?, str: String) {
        remoteLogRepository.sendLog(Log.WARN, TAG.orEmpty(), str)
    }

    override fun v(TAG: String?, str: String) {
        Log.v(TAG, str)
    }

    override fun i(TAG: String?, str: String?) {
        Log.i(TAG, str.orEmpty())
    }

    /** HTTP traffic of the API client (OkHttp's logging interceptor). */
    override fun log(message: String) {
        Log.v("OkHttp", message)
    }
}
