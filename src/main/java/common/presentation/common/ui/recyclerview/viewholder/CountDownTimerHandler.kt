/*
 * Counts down from a number of seconds in one-second ticks and reports each remaining time to the
 * callback as a (minutes, seconds) pair, then (0, 0) on finish.
 */
package common.presentation.common.ui.recyclerview.viewholder

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class CountDownTimerHandler(
    seconds: Int,
    private val onUpdate: (Pair<Long, Long>) -> Unit,
) : CountDownTimer(TimeUnit.SECONDS.toMillis(seconds.toLong()), INTERVAL) {

    override fun onFinish() {
        onUpdate.invoke(Pair(0L, 0L))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are taken after removing whole minutes, so 125000 ms left gives (2, 5).
        val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val sec =
            TimeUnit.MILLISECONDS.toSeconds(
                millisUntilFinished - TimeUnit.MINUTES.toMillis(min),
            )
        onUpdate.invoke(Pair(min, sec))
    }

    companion object {
        val INTERVAL = TimeUnit.SECONDS.toMillis(1)
    }
}
