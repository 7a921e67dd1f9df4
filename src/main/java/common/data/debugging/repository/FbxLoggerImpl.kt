package common.data.debugging.repository

import android.util.Log
import common.domain.debugging.repository.RemoteLogRepository
import fr.evlevel.android.fbxosapi.utils.FbxLogger

/**
 * The app's logger (the API client's and the repositories'): each line goes to the remote log
 * repository with its priority; errors carry their cause.
 */
class FbxLoggerImpl(private val remoteLogRepository: RemoteLogRepository) : FbxLogger {
    override fun d(TAG: String?, str: String) = send(Log.DEBUG, TAG, str)

    override fun trace(TAG: String?, str: String) = send(Log.VERBOSE, TAG, str)

    override fun e(TAG: String?, str: String, e: Throwable?) =
        remoteLogRepository.sendLog(Log.ERROR, TAG.orEmpty(), str, e != null, e as? Exception ?: e?.let(::Exception))

    override fun nfe(TAG: String?, str: String, e: Exception) =
        remoteLogRepository.sendLog(Log.ERROR, TAG.orEmpty(), str, true, e)

    override fun w(TAG: String?, str: String) = send(Log.WARN, TAG, str)

    override fun v(TAG: String?, str: String) = send(Log.VERBOSE, TAG, str)

    override fun i(TAG: String?, str: String?) = send(Log.INFO, TAG, str.orEmpty())

    override fun log(message: String) = send(Log.DEBUG, "OkHttp", message)

    private fun send(priority: Int, tag: String?, message: String) =
        remoteLogRepository.sendLog(priority, tag.orEmpty(), message)
}
