/*
 * Turns a remaining duration in seconds into an absolute end time in epoch milliseconds: 90 gives
 * now plus 90000, and null gives now.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import java.util.Calendar
import java.util.concurrent.TimeUnit

class RemainingSecToEndTime : Function1<Int?, Long> {
    override fun invoke(remainingSec: Int?): Long {
        val now = Calendar.getInstance().time.time
        return if (remainingSec != null) now + TimeUnit.SECONDS.toMillis(remainingSec.toLong()) else now
    }
}
