/*
 * Formats a slider value, read as milliseconds, into the voicemail minutes-and-seconds text.
 * Fractions are truncated at each step: 65999.9 becomes 65999 ms, then 65 s, then 1 min 5 s.
 */
package networkapp.presentation.home.details.phone.message.mapper

import android.content.Context
import com.google.android.material.slider.LabelFormatter
import java.util.concurrent.TimeUnit

class LabelToUi(private val context: Context) : LabelFormatter {

    private val timeMapper = TimeToUi()

    override fun getFormattedValue(value: Float): String {
        val timeSec = TimeUnit.MILLISECONDS.toSeconds(value.toLong())
        return timeMapper(timeSec).toString(context).toString()
    }
}
