/*
 * Splits a duration in seconds into whole minutes and leftover seconds for the voicemail timestamp
 * string. For example, 125 gives 2 and 5.
 */
package networkapp.presentation.home.details.phone.message.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit

class TimeToUi : (Long) -> ParametricStringUi {

    override fun invoke(time: Long): ParametricStringUi =
        ParametricStringUi(
            ParametricStringUi.StringResource(R.string.phone_voicemail_timestamp),
            time.let {
                // The arguments are listed minutes first and then seconds, and that is the order
                // the timestamp resource receives them in.
                val min = it / TimeUnit.MINUTES.toSeconds(1)
                val sec = it % TimeUnit.MINUTES.toSeconds(1)
                listOf(min, sec)
            },
            false,
        )
}
