/*
 * Binds one guest-access row: it fills in the password, name and details text, shows or hides the
 * action buttons and the warning banner, and can start a countdown that writes into the warning
 * text. The long click on the password and the clicks on share, QR code and delete all go to the
 * one optional bind callback. Each call passes the view that was touched, which is how the caller
 * tells the actions apart. A null callback makes every action do nothing.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isGone
import common.presentation.common.ui.recyclerview.model.CountDownMessage
import common.presentation.common.ui.recyclerview.viewholder.CountDownViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiGuestAccessListItemBinding
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessItem

class WifiGuestAccessViewHolder(view: View) :
    ItemViewHolder<WifiGuestAccessItem>(view) {

    override fun bind(
        item: WifiGuestAccessItem,
        bind: ((View, WifiGuestAccessItem) -> Unit)?,
    ) = with(WifiGuestAccessListItemBinding.bind(containerView)) {
        val wifiGuestAccess = item.guestAccess
        wifiGuestAccessPassword.editText?.apply {
            setText(wifiGuestAccess.password)
            // Returning true consumes the long click, so no further long-click handling runs on
            // the password field.
            setOnLongClickListener { view ->
                bind?.invoke(view, item)
                true
            }
        }

        wifiGuestAccessName.textOrGone(wifiGuestAccess.name)

        val context = containerView.context
        // The details template takes two arguments: the text of the access type string resource,
        // then the expiry rendered with the view's context.
        wifiGuestAccessDetails.text = context.getString(
            R.string.wifi_sharing_guest_access_details,
            context.getString(wifiGuestAccess.accessType),
            wifiGuestAccess.expires.toString(context = containerView.context)
        )

        wifiGuestAccessShareButton.setOnClickListener { view ->
            bind?.invoke(view, item)
        }
        // Share and QR code are shown or hidden together by the same hideButtons flag.
        wifiGuestAccessShareButton.isGone = wifiGuestAccess.hideButtons
        wifiGuestAccessQrCodeButton.setOnClickListener { view ->
            bind?.invoke(view, item)
        }
        wifiGuestAccessQrCodeButton.isGone = wifiGuestAccess.hideButtons

        val countDownMessage = wifiGuestAccess.countdown
        val warningRes = wifiGuestAccess.warning

        // The banner hides only when there is neither a warning nor a countdown; either one alone
        // keeps it visible.
        wifiGuestAccessWarning.isGone = warningRes == null && countDownMessage == null
        if (warningRes != null) {
            wifiGuestAccessWarningText.setText(warningRes)
        }

        with(wifiGuestAccessWarningText) {
            if (countDownMessage != null) {
                // The instance is not kept, and its updateViews writes into the same text view, so
                // countdown text can replace the warning text set just above.
                GuestAccessCountdownViewHolder(
                    dependentView = this,
                    countDownMessage = countDownMessage
                )
            }
        }

        wifiGuestAccessDeleteButton.setOnClickListener { view ->
            bind?.invoke(view, item)
        }
    }

    class GuestAccessCountdownViewHolder(
        private val dependentView: TextView,
        countDownMessage: CountDownMessage,
    ) : CountDownViewHolder(dependentView, countDownMessage) {

        override fun updateViews(
            @StringRes resource: Int,
            context: Context,
            timeString: String,
        ) {
            // The resource is expected to hold one format argument, which receives the time
            // string.
            dependentView.text = context.getString(resource, timeString)
        }
    }
}
