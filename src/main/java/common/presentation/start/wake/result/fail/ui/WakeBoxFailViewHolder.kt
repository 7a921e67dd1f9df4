/*
 * Binds the wake-failure screen to its view model. On creation it routes button clicks to the view
 * model's quit action and subscribes to the box model. When a value arrives, it fills in the
 * title, the model-specific image and the button text.
 */
package common.presentation.start.wake.result.fail.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.start.wake.result.fail.viewmodel.WakeBoxFailViewModel
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R

class WakeBoxFailViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WakeBoxFailViewModel
) : LayoutContainer {

    private val binding by WakeBoxFailViewHolderBindingDelegate

    init {
        binding.button.setOnClickListener { viewModel.onQuit() }
        viewModel.boxModel.observeOnce(lifecycleOwner, ::onBoxModel)
    }

    private fun onBoxModel(boxModel: BoxType.Supported) {
        // Ultra is matched by type and Pop by equality. Any other supported subtype throws, so a
        // new model needs its own branch here.
        val image = when (boxModel) {
            is BoxType.Supported.Ultra -> R.drawable.img_wop_fail_v9
            BoxType.Supported.Pop -> R.drawable.img_wop_fail_v8
            else -> throw UnsupportedOperationException("Box model type can't be: $boxModel")
        }
        binding.title.setText(R.string.box_wake_result_fail_title)
        binding.image.setImageResource(image)
        binding.button.setText(R.string.box_wake_result_fail_button)
    }
}
