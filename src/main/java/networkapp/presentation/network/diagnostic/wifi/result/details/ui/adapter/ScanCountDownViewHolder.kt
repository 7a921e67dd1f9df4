/*
 * Drives a countdown warning view through CountDownViewHolder. updateViews writes the message
 * resource formatted with the remaining countdown, and onFinish shows the end message and hides
 * the image.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter

import android.content.Context
import android.view.View
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.textOrGone

class ScanCountDownViewHolder(
    override val containerView: View,
    message: CountDownMessage?
) :
    CountDownViewHolder(containerView, message), LayoutContainer {

    private val binding by CountdownWarningBindingProperty

    val endMessage = message?.endMessage

    init {
        // A null message skips the countdown and goes straight to the finished state, with
        // endMessage also null.
        if (message == null) onFinish() else containerView.visibility = View.VISIBLE
    }

    override fun onFinish() {
        binding.countDownText.textOrGone(endMessage)
        binding.countDownImage.visibility = View.GONE

    }

    override fun updateViews(message: Int, context: Context, countDown: String) {
        binding.countDownText.text = context.getString(message, countDown)
    }
}
