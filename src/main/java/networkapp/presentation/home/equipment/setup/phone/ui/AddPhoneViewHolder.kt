/*
 * Connects the phone setup screen to its view model. Once the inner size of the phone image view
 * is known, it asks the view model for an image of that size. It shows each drawable the view
 * model publishes and reports taps on the done button.
 */
package networkapp.presentation.home.equipment.setup.phone.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupPhoneFragmentBinding
import networkapp.presentation.home.equipment.setup.phone.viewmodel.AddPhoneViewModel

class AddPhoneViewHolder internal constructor(
    override val containerView: View,
    owner: LifecycleOwner,
    viewModel: AddPhoneViewModel
) : LayoutContainer {
    // Reuses the binding cached on the view, otherwise binds it and caches it
    private val binding: SetupPhoneFragmentBinding =
        containerView.getTag(R.id.view_binding) as? SetupPhoneFragmentBinding
            ?: (SetupPhoneFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as SetupPhoneFragmentBinding).also {
                containerView.setTag(R.id.view_binding, it)
            }

    init {
        binding.equipmentPhoneImage.apply {
            // Width is available only after first layout calculation
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                // The listener removes itself on its first callback, so the image is fetched only
                // once. The size excludes padding: a 400px-wide view with 16px start and end
                // padding requests 368px.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, l: Int, t: Int, r: Int, b: Int) {
                        removeOnLayoutChangeListener(this)
                        val widthInPixels = v.width - v.paddingStart - v.paddingEnd
                        val heightInPixels = v.height - v.paddingTop - v.paddingBottom
                        viewModel.fetchPhoneImage(widthInPixels, heightInPixels)
                    }
                })
            } else {
                // The view is already laid out and no layout is pending, so its current size can
                // be used at once.
                val widthInPixels = width - paddingStart - paddingEnd
                val heightInPixels = height - paddingTop - paddingBottom
                viewModel.fetchPhoneImage(widthInPixels, heightInPixels)
            }
        }
        // The observation is tied to owner's lifecycle, so the image stops updating once that
        // owner is destroyed.
        viewModel.phoneImage.observe(owner, binding.equipmentPhoneImage::setImageDrawable)
        binding.equipmentPhoneDone.setOnClickListener {
            viewModel.onPlugged()
        }
    }
}
