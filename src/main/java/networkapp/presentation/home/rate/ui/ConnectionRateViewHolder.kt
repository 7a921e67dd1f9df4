/*
 * Binds the WAN rate screen to ConnectionRateViewModel. On construction it subscribes to the rate
 * type through observeOnce and to rate updates through observe. The type callback sets the static
 * labels, icons and tints of the instant and max cards, with wording chosen by upload or download.
 * The rate callback maps the instant and max speeds and writes the value, unit and placeholder
 * into each card.
 */
package networkapp.presentation.home.rate.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.getColorStateListCompat
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WanRateCardBinding
import fr.evlevel.presentation.databinding.WanRateFragmentBinding
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.rate.mapper.ConnectionWanRateToUi
import networkapp.presentation.home.rate.model.ConnectionRatesUi
import networkapp.presentation.home.rate.model.ConnectionRatesValueUi
import networkapp.presentation.home.rate.viewmodel.ConnectionRateViewModel

class ConnectionRateViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: ConnectionRateViewModel
) : LayoutContainer {

    private val binding by viewBinding<WanRateFragmentBinding>()

    /** Rate transformer for UI */
    private val connectionRateToUi = ConnectionWanRateToUi()

    /**
     * Both subscriptions are tied to lifecycleOwner, so the callbacks follow its lifecycle rather
     * than this holder's.
     */
    init {
        // Register the rate type names
        viewModel.rateType.observeOnce(lifecycleOwner, ::onRateType)
        // Register the rate changes
        viewModel.rate.observe(lifecycleOwner, ::onRate)
    }

    /**
     * Render rate type names
     */
    private fun onRateType(type: ConnectionRateType) = binding.run {
        // This when is used as a value, so it must cover every ConnectionRateType. A new type will
        // not compile until both when expressions get a branch.
        val instantTitleRes = when (type) {
            ConnectionRateType.UPLOAD -> R.string.wan_state_item_desc_upload
            ConnectionRateType.DOWNLOAD -> R.string.wan_state_item_desc_download
        }

        val instantUi = when (type) {
            ConnectionRateType.UPLOAD -> ConnectionRatesUi.RateUi(
                icon = R.drawable.ic_upstream_rate,
                iconColor = R.color.wan_state_upload,
                title = R.string.wan_state_rate_instant_title,
                subtitle = R.string.wan_state_rate_instant_desc_upload
            )

            ConnectionRateType.DOWNLOAD -> ConnectionRatesUi.RateUi(
                icon = R.drawable.ic_downstream_rate,
                iconColor = R.color.wan_state_download,
                title = R.string.wan_state_rate_instant_title,
                subtitle = R.string.wan_state_rate_instant_desc_download
            )
        }

        description.setText(instantTitleRes)
        wanRateInstant.run {
            icon.run {
                setImageResource(instantUi.icon)
                imageTintList = requireContext().getColorStateListCompat(instantUi.iconColor)
            }
            title.setText(instantUi.title)
            subtitle.setText(instantUi.subtitle)
        }

        // The max card looks the same for either type. Only the description and the instant card
        // depend on the type.
        val maxUi = ConnectionRatesUi.RateUi(
            icon = R.drawable.ic_max_rate,
            iconColor = R.color.wan_state_max,
            title = R.string.wan_state_rate_max_title,
            subtitle = R.string.wan_state_rate_max_desc
        )

        wanRateMax.run {
            icon.run {
                setImageResource(maxUi.icon)
                imageTintList = requireContext().getColorStateListCompat(maxUi.iconColor)
            }
            title.setText(maxUi.title)
            subtitle.setText(maxUi.subtitle)
        }
    }

    /**
     * Render rate change
     */
    private fun onRate(rate: ConnectionRate) = binding.run {
        // Both speeds go through the same mapper, so the instant and max cards share formatting
        // rules.
        val instant = connectionRateToUi.speedMapper(rate.instantSpeed)
        val max = connectionRateToUi.speedMapper(rate.maxSpeed)

        // setCardValue names its parameter binding, which shadows the screen binding. Inside it,
        // the fields belong to the card passed in, so one method fills both cards.
        setCardValue(wanRateInstant, instant)
        setCardValue(wanRateMax, max)
    }

    /**
     * Set rate value to the UI.
     */
    private fun setCardValue(binding: WanRateCardBinding, ui: ConnectionRatesValueUi.RateValueUi) = binding.run {
        // Only valueGroup visibility depends on displayValue. The value, unit and placeholder
        // texts are written either way.
        valueGroup.visibility = if (ui.displayValue) View.VISIBLE else View.GONE
        // The mapped value, unit and label are turned into text with the card's context, not
        // stored as ready strings.
        value.text = ui.value.toString(requireContext())
        unit.text = ui.unit.toString(requireContext())
        valuePlaceholder.text = ui.placeHolderLabel.toString(requireContext())
    }
}
