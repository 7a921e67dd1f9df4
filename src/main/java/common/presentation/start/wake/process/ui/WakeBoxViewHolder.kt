/*
 * Drives the box wake-up screen from WakeBoxViewModel. Each state from the view model's wake
 * stream is mapped to a BoxWakeStateUi model and written into the layout views. Button taps go
 * back to the view model. Observation is tied to the given lifecycle owner, so state updates
 * follow that owner's lifecycle.
 */
package common.presentation.start.wake.process.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.start.wake.process.mapper.BoxWakeStateToUiMapper
import common.presentation.start.wake.process.model.BoxWakeState
import common.presentation.start.wake.process.model.BoxWakeStateUi
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.presentation.databinding.WakeBoxFragmentBinding

internal class WakeBoxViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WakeBoxViewModel,
) : LayoutContainer {

    private val stateMapper = BoxWakeStateToUiMapper()

    private val binding: WakeBoxFragmentBinding by viewBinding()

    init {
        viewModel.wake.observe(lifecycleOwner, ::onState)
        binding.button.setOnClickListener {
            viewModel.onWakeClick()
        }
    }

    /**
     * Every emitted state is rendered in full: each view is set again each time, so no value from
     * an earlier state is kept by accident.
     */
    private fun onState(state: BoxWakeState) {
        val ui = stateMapper(state)
        binding.run {
            title.setText(ui.title)
            when (val desc = ui.desc) {
                // A null or 0 resource id means there is no description. INVISIBLE keeps the
                // description's space in the layout, so the other views do not move.
                null, 0 -> description.run {
                    visibility = View.INVISIBLE
                }
                else -> description.run {
                    visibility = View.VISIBLE
                    setText(desc)
                }
            }
            val image = ui.image
            animation.run {
                when (image) {
                    is BoxWakeStateUi.Image.Animation -> setAnimation(image.resId)
                    is BoxWakeStateUi.Image.Resource -> setImageResource(image.resId)
                }

                contentDescription = requireContext().getString(ui.imgDesc)

                // A playing state sets speed back to 1 before playAnimation, so an animation
                // frozen by an earlier state moves again.
                if (ui.isAnimPlaying) {
                    speed = 1f
                    playAnimation()
                } else {
                    // Speed 0 holds the animation still without replacing what is shown.
                    speed = 0f
                }
            }
            button.run {
                val value = ui.button
                setText(value.text)
                setLoading(value.isLoading)
                isEnabled = value.isEnabled
            }
            // Unlike the description, the warning uses GONE, so it takes no space when hidden.
            updateWarning.visibility = when {
                ui.showUpdate -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
