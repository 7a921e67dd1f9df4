package fr.evlevel.android.fbxosapi.utils

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logger of the API client. Also the OkHttp body logger ([log]), so one instance serves both.
 */
interface FbxLogger : HttpLoggingInterceptor.Logger {
    fun d(TAG: String?, str: String)
    fun trace(TAG: String?, str: String)
    fun e(TAG: String?, str: String, e: Throwable?)
    fun nfe(TAG: String?, str: String, e: Exception)
    fun w(TAG: String?, str: String)
    fun v(TAG: String?, str: String)
    fun i(TAG: String?, str: String?)
}
