/*
 * Shows a countdown value appended to a text view's original label and restores that label when
 * the countdown ends. The text present at construction is captured once and reused for every
 * update, so the view must already hold its label when the holder is built.
 */
package networkapp.presentation.network.home.ui

import android.content.Context
import android.widget.TextView
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder
import fr.evlevel.network.R

class CardCountDownViewHolder(
    private val textView: TextView,
    message: CountDownMessage,
) : CountDownViewHolder(textView, message) {
    private val initialText = textView.text

    init {
        textView.isSelected = true
    }

    override fun updateViews(stringRes: Int, context: Context, formatValue: String) {
        val value = context.getString(stringRes, formatValue)
        // The label is rebuilt from initialText on each call, so successive updates replace the
        // previous countdown value instead of stacking onto it.
        textView.text = context.getString(
            R.string.network_wifi_band_with_scan_format,
            initialText,
            value
        )
    }

    /**
     * Restores the captured label and clears the selected state that the constructor set.
     */
    override fun onFinish() {
        textView.text = initialText
        textView.isSelected = false
    }
}
