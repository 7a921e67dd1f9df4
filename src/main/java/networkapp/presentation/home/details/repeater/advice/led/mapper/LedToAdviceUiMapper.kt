/*
 * Builds the fixed content of the repeater LED help screen from string resources. The content is a
 * toolbar label, one page with a title, a message and a Lottie animation, and the done button
 * label. The passed context is never read.
 */
package networkapp.presentation.home.details.repeater.advice.led.mapper

import android.content.Context
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class LedToAdviceUiMapper : (@JvmSuppressWildcards Context) -> AdviceUi {

    override fun invoke(context: Context): AdviceUi {
        // Each string here gets an empty argument list and false as its last argument, so nothing
        // in the content depends on runtime values.
        val toolbarUi = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.equipment_repeater_led_advice_toolbar),
            arrayOf<Any>().toList(),
            false
        )
        val titleUi = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.equipment_repeater_led_advice_title),
            arrayOf<Any>().toList(),
            false
        )
        val messageUi = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.equipment_repeater_led_advice_message),
            arrayOf<Any>().toList(),
            false
        )
        val pageUi = AdviceUi.Page(
            titleUi,
            messageUi,
            AdviceUi.Page.Content.LottieAnimation(),
            AdviceUi.Page.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0),
            null
        )
        return AdviceUi(toolbarUi, pageUi, R.string.done)
    }
}
