/*
 * Binds the forced-band waiting layout to its view model, observing config, status and quit
 * requests for as long as the given lifecycle owner is active. A config sets the title and
 * description for the chosen band. Each status recomputes the time left until its target date and
 * replaces the countdown view holder, cancelling the previous timer first. Both the done button
 * and confirming the quit dialog end the wait through onTimerStop.
 */
package networkapp.presentation.device.pairing.forceband.waiting.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ForceWifiBandInfoBinding
import java.util.concurrent.TimeUnit
import networkapp.presentation.device.pairing.forceband.waiting.model.ForceWifiBandConfiguration
import networkapp.presentation.device.pairing.forceband.waiting.model.ForceWifiBandState
import networkapp.presentation.device.pairing.forceband.waiting.viewmodel.ForceWifiBandInfoViewModel
import networkapp.presentation.network.common.model.WifiBand

class ForceWifiBandInfoViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: ForceWifiBandInfoViewModel
) : LayoutContainer {

    private val binding by viewBinding<ForceWifiBandInfoBinding>()
    /**
     * Holds the current countdown so the next state update can cancel its timer before building a
     * new one.
     */
    private var countDownViewHolder: ForceRemainingCountDownViewHolder? = null

    init {
        viewModel.config.observe(lifecycleOwner) { onConfig(it) }
        viewModel.status.observe(lifecycleOwner) { onState(it) }
        // Each quit request opens a confirmation dialog: cancel only closes it, while quit stops
        // the timer just as the done button does.
        viewModel.quitRequest.observe(lifecycleOwner) {
            CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
                setTitle(R.string.force_wifi_band_waiting_quit_title)
                setMessage(R.string.force_wifi_band_waiting_quit_desc)
                setNegativeButton(R.string.cancel) { _, _ -> }
                setPositiveButton(R.string.quit) { _, _ ->
                    viewModel.onTimerStop()
                }
                show()
            }
        }

        binding.done.setOnClickListener { viewModel.onTimerStop() }
    }

    /**
     * Only the 2.4 GHz band has texts here; any other band throws UnsupportedOperationException,
     * so the config must carry 2.4G.
     */
    private fun onConfig(configuration: ForceWifiBandConfiguration) = when (configuration.band) {
        WifiBand._2_4G -> {
            val title = ParametricStringUi.createFromRes(
                intArrayOf(R.string.force_wifi_band_24),
                R.string.force_wifi_band_waiting_title
            )
            val desc = ParametricStringUi.createFromRes(
                intArrayOf(R.string.force_wifi_band_24),
                R.string.force_wifi_band_waiting_desc
            )
            binding.title.text = title.toString(requireContext())
            binding.desc.text = desc.toString(requireContext())
        }
        else -> throw UnsupportedOperationException("Unsupported band: ${configuration.band}")
    }

    private fun onState(state: ForceWifiBandState) {
        val now = System.currentTimeMillis()
        // Truncates to whole seconds; the value goes negative once the target date has passed.
        val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(state.targetDate - now)

        // Example: a target 150,000 ms ahead gives diffSeconds 150, remainingMinutes 2 and
        // remainingSeconds 30.
        val remainingMinutes = TimeUnit.SECONDS.toMinutes(diffSeconds)
        // When less than a minute is left, the minute part is an empty string, so only the seconds
        // are shown, e.g. 45 seconds.
        val minutePart =
            ParametricStringUi.createPlural(
                R.plurals.force_wifi_band_waiting_remaining_minutes,
                remainingMinutes.toInt(),
                remainingMinutes.toInt()
            ).takeIf { remainingMinutes > 0 }
                ?: ParametricStringUi.createFromRawString("")
        // Seconds left over after whole minutes, always shown, so 120 seconds reads as 2 minutes
        // and 0 seconds.
        val remainingSeconds = diffSeconds % 60
        val secondsPart = ParametricStringUi.createPlural(
            R.plurals.force_wifi_band_waiting_remaining_seconds,
            remainingSeconds.toInt(),
            remainingSeconds.toInt()
        )

        val countDownText =
            ParametricStringUi.create(
                R.string.force_wifi_band_waiting_remaining_time,
                minutePart,
                secondsPart
            )
        // The new countdown receives the full number of seconds, not just the remainder shown in
        // the text.
        val countDownSecs = diffSeconds.toInt()

        // Cancelling first keeps an older timer from running alongside the new one after repeated
        // status updates.
        countDownViewHolder?.countDownTimer?.cancel()

        countDownViewHolder = ForceRemainingCountDownViewHolder(
            binding.countDown.rootView,
            binding.countDown,
            countDownText,
            countDownSecs
        )
    }
}
