/*
 * Reacts to events from the sharing view model through observers tied to the given lifecycle
 * owner. A QR code event opens a dialog that shows the code image with the network name
 * highlighted, and a copy event shows a short confirmation snackbar. Both observers are registered
 * once, in init.
 */
package networkapp.presentation.network.wifisharing.common.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.snackbar.Snackbar

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.QrcodeDialogBinding

import networkapp.presentation.network.wifisharing.common.viewmodel.SharingEventsViewModel
import networkapp.presentation.network.wifisharing.home.model.QrCodeUi

class SharingEventsViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    model: SharingEventsViewModel,
) : LayoutContainer {

    init {
        // Null QR code values are ignored, so no dialog opens for them.
        model.qrCode.observe(owner) { it?.let(::showQrCode) }
        model.onCopy.observe(owner) {
            Snackbar.make(
                containerView,
                containerView.resources.getText(R.string.wifi_sharing_password_clipboard_snackbar_confirmation),
                Snackbar.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun showQrCode(ui: QrCodeUi) {
        val context = containerView.context
        val binding = QrcodeDialogBinding.inflate(LayoutInflater.from(context))
        binding.qrcodeImage.setImageBitmap(ui.image)
        val simeMessage = context.getString(
            R.string.wifi_sharing_qrcode_dialog_message,
            ui.networkName
        )
        val message = SpannableStringBuilder(simeMessage)
        // The first occurrence of the name gives the span range; for the message "Scan to join
        // Home" with name "Home", start is 13 and end is 17.
        val start = message.indexOf(ui.networkName)
        val end = start + ui.networkName.length
        // Both spans cover the same range, drawing the name in red and bold; INCLUSIVE_EXCLUSIVE
        // extends them over text inserted at the start but not at the end.
        message.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.red, context.theme)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.qrcodeMessage.text = message
        // The close button gets a null listener, so tapping it only dismisses the dialog.
        CompatMaterialAlertDialogBuilder(context, 0)
            .setView(binding.rootView)
            .setTitle(R.string.wifi_sharing_qrcode_dialog_title)
            .setPositiveButton(R.string.wifi_sharing_qrcode_dialog_close_button, null)
            .show()
    }
}
