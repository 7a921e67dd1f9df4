/*
 * Fills the result layout once the view model provides the box type. The constructor wires the
 * button to the view model's quit handler and subscribes to boxModel, so the view must already be
 * inflated when the holder is built. The title, button text and illustration are set together in
 * onBoxModel. Until then, those views show whatever the layout defines.
 */
package common.presentation.start.wake.result.ok.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.start.wake.result.ok.viewmodel.WakeBoxOkViewModel
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WakeBoxOkFragmentBinding
import kotlin.properties.ReadOnlyProperty

class WakeBoxOkViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WakeBoxOkViewModel
) : LayoutContainer {
    /**
     * Each time binding is read, the tag is checked first. Only on a miss is the generated static
     * bind(View) called by reflection. A null containerView throws IllegalArgumentException.
     */
    private val binding: WakeBoxOkFragmentBinding by ReadOnlyProperty<LayoutContainer, WakeBoxOkFragmentBinding> { thisRef, _ ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${WakeBoxOkFragmentBinding::class.java.simpleName} bindings for a null view")
        // The binding is cached as a tag on the view so it is only bound once
        view.getTag(R.id.view_binding) as? WakeBoxOkFragmentBinding
            ?: (WakeBoxOkFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as WakeBoxOkFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    init {
        binding.button.setOnClickListener { viewModel.onQuitClicked() }
        // The holder only sets views and attaches no other lifecycle logic, so the lifecycle owner
        // is used only for this subscription.
        viewModel.boxModel.observeOnce(lifecycleOwner, ::onBoxModel)
    }

    /**
     * Pop is matched by equality and gets the v8 image. Any Ultra instance is matched by type and
     * gets the v9 image. Any other Supported subtype throws UnsupportedOperationException inside
     * the observer callback, before any text is set.
     */
    private fun onBoxModel(supportedBoxType: BoxType.Supported) {
        val illustration = when(supportedBoxType) {
            BoxType.Supported.Pop -> R.drawable.img_wop_success_v8
            is BoxType.Supported.Ultra -> R.drawable.img_wop_success_v9
            else -> throw UnsupportedOperationException("Box model type can't be: $supportedBoxType")
        }
        binding.title.setText(R.string.box_wake_result_ok_title)
        binding.image.setImageResource(illustration)
        binding.button.setText(R.string.box_wake_result_ok_button)
    }
}
