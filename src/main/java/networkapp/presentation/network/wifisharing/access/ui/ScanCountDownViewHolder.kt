/*
 * Shows a Wi-Fi scan countdown in a single TextView and reports the end of the countdown through a
 * callback.
 */
package networkapp.presentation.network.wifisharing.access.ui

import android.content.Context
import android.widget.TextView

import androidx.annotation.StringRes

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder

import fr.evlevel.network.R

/**
 * The base countdown gets a CountDownMessage built from the scan title, messageRes and null.
 */
internal class ScanCountDownViewHolder(
    private val message: TextView,
    @StringRes messageRes: Int,
    private val onScanEnd: () -> Unit,
) : CountDownViewHolder(message, CountDownMessage(R.string.wifi_sharing_wifi_scan, messageRes, null)) {

    /**
     * The countdown's finish event is forwarded to onScanEnd.
     */
    override fun onFinish() = onScanEnd()

    override fun updateViews(@StringRes messageRes: Int, context: Context, formattedTimeLeft: String) {
        // messageRes needs one format placeholder to take formattedTimeLeft.
        message.text = context.getString(messageRes, formattedTimeLeft)
    }
}
