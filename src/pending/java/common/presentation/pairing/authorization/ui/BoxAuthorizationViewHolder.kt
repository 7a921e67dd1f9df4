/*
 * Binds the box authorization layout to its view model. Taps on the image go to the view model,
 * and the observed box type picks which pairing animation and texts to show. A pairing-disabled
 * event opens a dialog whose closing is reported back through onClose. All observers are tied to
 * the given lifecycle owner, so they stop when it ends.
 */
package common.presentation.pairing.authorization.ui

import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.viewmodel.BoxAuthorizationViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxAuthorizationFragmentBinding

class BoxAuthorizationViewHolder constructor(
    override val containerView: View,
    owner: LifecycleOwner,
    val viewModel: BoxAuthorizationViewModel
) : LayoutContainer {

    private val binding by viewBinding<PairingBoxAuthorizationFragmentBinding>()

    init {
        binding.boxAuthorizationImage.setOnClickListener { viewModel.onImageClick() }

        viewModel.boxType.observe(owner, ::onBoxType)
        viewModel.pairingDisabled.observe(owner) {
            val disabledMessage = containerView.context.getText(R.string.pairing_box_authorize_disabled_desc)
            val disabledMessageSpannable = SpannableString(disabledMessage)
            // The message is wrapped in a SpannableString so Linkify can attach URL spans to it
            // once the dialog is shown.
            CompatMaterialAlertDialogBuilder(containerView.context, 0).apply {
                setTitle(R.string.pairing_box_authorize_disabled_title)
                setMessage(disabledMessageSpannable)
                setNegativeButton(R.string.close, null)
                // Fires for any dismissal, including the Close button, which has no click listener
                // of its own.
                setOnDismissListener { viewModel.onClose() }
            }.show().run {
                // The dialog's message view can only be looked up after show(); if it is not
                // found, the text stays without links.
                findViewById<TextView>(android.R.id.message)?.let {
                    Linkify.addLinks(it, Linkify.WEB_URLS)
                }
            }
        }
    }

    private fun onBoxType(boxType: BoxType) = with(binding) {
        val animationRes = when (boxType) {
            BoxType.DeltaV7 -> R.raw.pairing_delta
            BoxType.DeltaV8 -> R.raw.pairing_v8
            BoxType.DeltaV9 -> R.raw.pairing_v9
            BoxType.HdPlayer -> R.raw.pairing_revolution
            BoxType.MiniV7 -> R.raw.pairing_mini
            BoxType.OneV8 -> R.raw.pairing_one
            // These box types get 0 rather than a raw animation resource.
            BoxType.MinuscV8,
            BoxType.MinuscV11,
            BoxType.DeltaV11,
            BoxType.DeltaV12 -> 0
        }

        boxAuthorizationImage.setAnimation(animationRes)
        boxAuthorizationHeader.setText(R.string.pairing_box_authorize_header)
        boxAuthorizationDescription.setText(R.string.pairing_box_authorize_description)
    }
}
