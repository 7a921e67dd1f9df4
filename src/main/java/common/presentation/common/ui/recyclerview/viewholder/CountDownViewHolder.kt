/*
 * Shows a countdown tied to a view. Once the view is laid out, it starts a CountDownTimerHandler
 * for the message's remaining seconds. Each tick is turned into text and passed to the overridable
 * updateViews along with the message resource. Subclasses draw the text there and react in
 * onFinish, which runs at most once, when (0, 0) arrives. With a null message no timer starts.
 */
package common.presentation.common.ui.recyclerview.viewholder

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.StringRes
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.network.R

open class CountDownViewHolder(
    private val dependentView: View,
    private val countDown: CountDownMessage?,
) {

    /**
     * Holds the started timer, and stays null while waiting for layout or when there is no
     * message.
     */
    var countDownTimer: CountDownTimer? = null
    private var finished = false

    open fun onFinish() {}
    open fun updateViews(@StringRes message: Int, context: Context, text: String) {}

    open fun onUpdate(data: Pair<Long, Long>) {
        val context = dependentView.context

        // Under one minute only seconds are shown, so (0, 42) uses time_sec and (3, 5) uses
        // time_min_sec.
        val text = if (data.first == 0L) {
            context.getString(R.string.time_sec, data.second)
        } else {
            context.getString(R.string.time_min_sec, data.first, data.second)
        }

        updateViews(
            message = checkNotNull(countDown).message,
            context = context,
            text = text,
        )

        // The flag keeps onFinish to one call, since both a final tick under 1000 ms and the
        // timer's own finish report (0, 0).
        if (data.first == 0L && data.second == 0L && !finished) {
            finished = true
            onFinish()
        }
    }

    init {
        // If layout is still pending, the start waits for the first layout change. The listener
        // removes itself first, so only one timer is created.
        if (dependentView.isLaidOut && !dependentView.isLayoutRequested) {
            countDownTimer = countDown?.let { CountDownTimerHandler(it.remainingTimeInSec, ::onUpdate).apply { start() } }
        } else {
            dependentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)

                    countDownTimer = countDown?.let { CountDownTimerHandler(it.remainingTimeInSec, ::onUpdate).apply { start() } }
                }
            })
        }
    }
}
