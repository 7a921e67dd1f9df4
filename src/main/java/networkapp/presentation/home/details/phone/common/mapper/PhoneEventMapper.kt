/*
 * Builds a one-line event label from a date and a duration by running each through its own
 * formatter and joining the two results with a single space.
 */
package networkapp.presentation.home.details.phone.common.mapper

import android.content.Context
import java.util.Date

class PhoneEventMapper(context: Context) : (Date, Int) -> String {

    private val dateFormatter = PhoneDateToFormat(context)
    private val durationFormatter = PhoneDurationFormatter(context)

    /**
     * Any null formatter result is dropped before joining, so a missing part leaves no stray
     * space.
     */
    override fun invoke(date: Date, duration: Int): String =
            arrayOf(
                    dateFormatter(date),
                    durationFormatter(duration))
                    .filterNotNull()
                    .joinToString(" ")
}
