/*
 * Implements FbxLogger by sending only errors (e and nfe) and warnings to Android Log; every other
 * level and log do nothing.
 */
package fr.evlevel.android.fbxosapi.utils

import android.util.Log

class DefaultLogger: FbxLogger{
    override fun d(TAG: String?, str: String) {

    }

    override fun trace(TAG: String?, str: String) {

    }

    override fun e(TAG: String?, str: String, e: Throwable?) {
        Log.e(TAG, str, e)

    }

    /**
     * Logs like e, but the exception here cannot be null.
     */
    override fun nfe(TAG: String?, str: String, e: Exception) {
        Log.e(TAG, str, e)
    }

    override fun w(TAG: String?, str: String) {
        Log.w(TAG, str)

    }

    override fun v(TAG: String?, str: String) {

    }

    override fun i(TAG: String?, str: String?) {

    }

    override fun log(text: String) {

    }
}
