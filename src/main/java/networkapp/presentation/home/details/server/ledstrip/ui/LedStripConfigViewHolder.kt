/*
 * Binds the LED strip settings screen to LedStripConfigViewModel in both directions. Clicks on the
 * animation list, the enable switch and the brightness slider are sent to the view model. Each
 * configuration the view model emits is drawn back into those same views. Fields create the
 * adapter and listeners, init attaches them, and only then does the holder start observing
 * configuration for the given lifecycle owner.
 */
package networkapp.presentation.home.details.server.ledstrip.ui

import android.view.View
import android.widget.CompoundButton

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.LedStripConfigFragmentBinding

import networkapp.presentation.home.details.server.ledstrip.mapper.LedStripAnimationTypeComparator
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimConfiguration
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimType
import networkapp.presentation.home.details.server.ledstrip.model.LedStripAnimTypeItem
import networkapp.presentation.home.details.server.ledstrip.viewmodel.LedStripConfigViewModel

class LedStripConfigViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: LedStripConfigViewModel
) : LayoutContainer {

    private val binding by viewBinding<LedStripConfigFragmentBinding>()

    /**
     * A click reports only the item's type. The checked mark is not changed here; it arrives in
     * the next configuration.
     */
    private val typeAdapter = LedStripAnimTypeAdapter(listener = { _, item ->
        viewModel.onAnimationSelected(item.type)
    })

    /**
     * Kept in a field so that onConfiguration can detach and reattach this same instance.
     */
    private val isEnabledOnCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onAnimationEnabledChecked(isChecked)
    }

    init {
        with(binding) {
            animTypeList.adapter = typeAdapter
            (animTypeList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            animationEnabled.listItemSwitch.setOnCheckedChangeListener(isEnabledOnCheckListener)

            with(brightnessSlider) {
                // The range is 1 to 100 in steps of 1, so value.toInt() below is a whole
                // percentage. The brightness that onConfiguration writes to the slider must lie in
                // this range.
                valueFrom = 1.0f
                valueTo = 100.0f
                stepSize = 1.0f
                addOnChangeListener { _, value, fromUser ->
                    if (fromUser) {
                        viewModel.onBrightnessChanged(value.toInt())
                    }
                }
            }
        }

        // Observation starts last, after every listener is attached.
        viewModel.configuration.observe(lifecycleOwner, ::onConfiguration)
    }

    private fun onConfiguration(configuration: LedStripAnimConfiguration?) {
        // A null configuration leaves the views as they are.
        configuration ?: return
        val comparator = LedStripAnimationTypeComparator()
        val typeItems =
            configuration.types.map { type ->
                LedStripAnimTypeItem(
                    type = type,
                    name = type.stringRes,
                    icon = type.drawableRes,
                    isChecked = type == configuration.currentType
                )
            }.sortedWith(comparator)

        with(binding) {
            // The animation controls are shown only while animation is enabled.
            animationLayer.isVisible = configuration.isEnabled

            // Detach the listener so that restoring the state does not notify the view model
            with(animationEnabled.listItemSwitch) {
                setOnCheckedChangeListener(null)
                isChecked = configuration.isEnabled
                setOnCheckedChangeListener(isEnabledOnCheckListener)
            }

            // An Int brightness of 40 becomes 40.0f on the slider.
            brightnessSlider.value = configuration.brightness.toFloat()
        }

        // Submitted after the views are updated. The adapter receives the whole sorted list each
        // time.
        typeAdapter.submitList(typeItems)
    }

    companion object {
        /**
         * The when covers every enum constant with no else branch, so a new LedStripAnimType stops
         * compiling until it is mapped here and in drawableRes.
         */
        private val LedStripAnimType.stringRes: Int @StringRes get() = when (this) {
            LedStripAnimType.STATIC -> R.string.server_led_strip_animation_static
            LedStripAnimType.BREATHING -> R.string.server_led_strip_animation_breathing
            LedStripAnimType.RAIN -> R.string.server_led_strip_animation_rain
            LedStripAnimType.TRAIL -> R.string.server_led_strip_animation_trail
            LedStripAnimType.ORGANIC -> R.string.server_led_strip_animation_organic
            LedStripAnimType.WAVE -> R.string.server_led_strip_animation_wave
        }

        private val LedStripAnimType.drawableRes: Int @DrawableRes get() = when (this) {
            LedStripAnimType.STATIC -> R.drawable.ic_anim_static
            LedStripAnimType.BREATHING -> R.drawable.ic_anim_breathing
            LedStripAnimType.RAIN -> R.drawable.ic_anim_rain
            LedStripAnimType.TRAIL -> R.drawable.ic_anim_trail
            LedStripAnimType.ORGANIC -> R.drawable.ic_anim_organic
            LedStripAnimType.WAVE -> R.drawable.ic_anim_wave
        }
    }
}
