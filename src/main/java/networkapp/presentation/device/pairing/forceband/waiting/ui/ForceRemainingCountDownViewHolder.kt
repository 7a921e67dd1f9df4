/*
 * Shows a countdown warning and hides it when the time runs out. The initial seconds value goes to
 * the base CountDownViewHolder. The init block shows the initial text, and hides the whole warning
 * if that text resolves to empty. Each onUpdate tick then replaces the text with minutes and
 * seconds formatted by ForceWifiBandCountDownMessageToUi.
 */
package networkapp.presentation.device.pairing.forceband.waiting.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.presentation.databinding.CountdownWarningBinding
import networkapp.presentation.device.pairing.forceband.waiting.mapper.ForceWifiBandCountDownMessageToUi

internal class ForceRemainingCountDownViewHolder(
    override val containerView: View,
    private val binding: CountdownWarningBinding,
    text: ParametricStringUi,
    initialSeconds: Int,
) : CountDownViewHolder(containerView, CountDownMessage(0, initialSeconds, null)), LayoutContainer {

    private val textMapper = ForceWifiBandCountDownMessageToUi()

    init {
        text.toString(requireContext()).let { textStr ->
            binding.root.isVisible = textStr.isNotEmpty()
            binding.countDownText.text = textStr
        }
    }

    override fun onUpdate(time: Pair<Long, Long>) {
        // A tick of zero minutes and zero seconds counts as the end, so the warning hides instead
        // of showing an empty time.
        if (time.first == 0L && time.second == 0L) {
            onFinish()
        } else {
            binding.countDownText.text = textMapper.invoke(time.first, time.second).toString(binding.root.context)
        }
    }

    override fun onFinish() {
        binding.root.isVisible = false
    }

    /**
     * The base label update is a no-op here, so text is set only by init and onUpdate.
     */
    override fun updateViews(min: Int, context: Context, label: String) = Unit
}
