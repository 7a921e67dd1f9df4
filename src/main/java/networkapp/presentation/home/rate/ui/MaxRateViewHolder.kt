/*
 * Fills the upload and download rows of MaxRatesFragmentBinding from the maxRate of a
 * MaxRateViewModel. Observation starts in init, scoped to the given LifecycleOwner. Each emission
 * re-rounds and formats both speeds and maps each UnitFactor to a unit string. It then rewrites
 * every title, subtitle, value, unit, icon and tint in both rows, so a row never keeps text from
 * an earlier emission.
 */
package networkapp.presentation.home.rate.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.core.extension.core.roundToDecimals
import fr.evlevel.lib.core.extension.core.toPrettyString
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.getColorStateListCompat
import fr.evlevel.network.R
import networkapp.presentation.common.model.ConnectivitySpeed.UnitFactor
import networkapp.presentation.home.rate.viewmodel.MaxRateViewModel
import fr.evlevel.presentation.databinding.MaxRatesFragmentBinding

internal class MaxRateViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: MaxRateViewModel
) : LayoutContainer {

    /**
     * Read only inside the observer callback, so the binding is touched only after the view model
     * emits.
     */
    private val binding: MaxRatesFragmentBinding by viewBinding()

    init {
        viewModel.maxRate.observe(owner) { maxRate ->

            val upload = maxRate.upload

            val uploadValue = upload.value
                .roundToDecimals()
                .toPrettyString()

            // This when has no else branch, so adding a UnitFactor case fails to compile here and
            // in the download mapping below. For example, GIGA selects speed_giga_unit and UNIT
            // selects speed_byte_unit.
            val uploadRateUnit = when (upload.unitFactor) {
                UnitFactor.GIGA -> R.string.speed_giga_unit
                UnitFactor.MEGA -> R.string.speed_mega_unit
                UnitFactor.KILO -> R.string.speed_kilo_unit
                UnitFactor.UNIT -> R.string.speed_byte_unit
            }

            val download = maxRate.download

            val downloadValue = download.value
                .roundToDecimals()
                .toPrettyString()

            val downloadRateUnit = when (download.unitFactor) {
                UnitFactor.GIGA -> R.string.speed_giga_unit
                UnitFactor.MEGA -> R.string.speed_mega_unit
                UnitFactor.KILO -> R.string.speed_kilo_unit
                UnitFactor.UNIT -> R.string.speed_byte_unit
            }

            // Title, subtitle and icon are constant resources, and only value and unit come from
            // the emitted speed. All of them are still reset on each emission.
            binding.wanRateUpload.apply {
                title.setText(R.string.wan_state_upload_rate_title)
                subtitle.setText(R.string.wan_state_upload_rate_subtitle)
                value.text = uploadValue
                unit.setText(uploadRateUnit)

                icon.apply {

                    setImageResource(R.drawable.ic_up)

                    // The color is resolved through the holder's context on every emission. The
                    // same ColorStateList then tints both the icon image and its background.
                    val color = this@MaxRateViewHolder.requireContext()
                        .getColorStateListCompat(R.color.wan_state_upload)
                    imageTintList = color
                    backgroundTintList = color
                }
            }

            // Mirrors the upload row, with the download title, subtitle, arrow icon and color
            // resources.
            binding.wanRateDownload.apply {
                title.setText(R.string.wan_state_download_rate_title)
                subtitle.setText(R.string.wan_state_download_rate_subtitle)
                value.text = downloadValue
                unit.setText(downloadRateUnit)

                icon.apply {

                    setImageResource(R.drawable.ic_down)

                    val color = this@MaxRateViewHolder.requireContext()
                        .getColorStateListCompat(R.color.wan_state_download)
                    imageTintList = color
                    backgroundTintList = color
                }
            }
        }
    }
}
