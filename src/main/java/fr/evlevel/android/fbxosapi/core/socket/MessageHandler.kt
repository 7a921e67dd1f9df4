/*
 * Runs callbacks on the main looper, chosen by message code: 0 sends data, 1 aborts, 2 cancels the
 * timeout.
 */
package fr.evlevel.android.fbxosapi.core.socket

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Main handler.
 */
internal class MessageHandler (
    private val onSendData: () -> Unit,
    private val onAbort: () -> Unit,
    private val onCancelTimeout: () -> Unit,
) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        // Any other code is ignored.
        when (msg.what) {
            0 -> onSendData()
            1 -> onAbort()
            2 -> onCancelTimeout()
        }
    }
}
