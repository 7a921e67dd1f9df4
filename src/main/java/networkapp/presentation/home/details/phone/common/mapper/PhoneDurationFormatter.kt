/*
 * Turns a duration in seconds into display text, or null when the duration is zero or negative.
 */
package networkapp.presentation.home.details.phone.common.mapper

import android.content.Context
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit

internal class PhoneDurationFormatter(
	private val context: Context
) : (Int) -> String? {

	override fun invoke(value: Int): String? {
		return value.takeIf { it > 0 }?.let { duration ->
			if (duration >= 60) {
				context.getString(R.string.phone_call_duration_min, TimeUnit.SECONDS.toMinutes(duration.toLong()))
			} else {
				context.getString(R.string.phone_call_duration_sec, duration)
			}
		}
	}
}
