/*
 * Binds one row of the guest-access list: a card root that holds name, details, password, QR code,
 * share and delete controls, plus a warning card with its text. inflate builds the row from its
 * layout without attaching it. bind resolves fourteen child ids in order, exposes eight of them as
 * final fields and checks the other six only for presence. The first id that cannot be found ends
 * the lookup and is named in a thrown NullPointerException. Otherwise the root must also be a
 * MaterialCardView before the binding is created.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.text.UneditableEditText;
import fr.evlevel.network.R;

public final class WifiGuestAccessListItemBinding {
    @NonNull
    public final ImageButton wifiGuestAccessDeleteButton;
    @NonNull
    public final TextView wifiGuestAccessDetails;
    @NonNull
    public final TextView wifiGuestAccessName;
    /**
     * Exposes only the TextInputLayout. The password field view that bind also requires is not
     * kept as a field of its own.
     */
    @NonNull
    public final TextInputLayout wifiGuestAccessPassword;
    @NonNull
    public final MaterialButton wifiGuestAccessQrCodeButton;
    @NonNull
    public final MaterialButton wifiGuestAccessShareButton;
    /**
     * The warning card and the text view are both exposed. The text view is looked up from the
     * same root, not from inside the card.
     */
    @NonNull
    public final MaterialCardView wifiGuestAccessWarning;
    @NonNull
    public final TextView wifiGuestAccessWarningText;

    public WifiGuestAccessListItemBinding(@NonNull ImageButton wifiGuestAccessDeleteButton, @NonNull TextView wifiGuestAccessDetails, @NonNull TextView wifiGuestAccessName, @NonNull TextInputLayout wifiGuestAccessPassword, @NonNull MaterialButton wifiGuestAccessQrCodeButton, @NonNull MaterialButton wifiGuestAccessShareButton, @NonNull MaterialCardView wifiGuestAccessWarning, @NonNull TextView wifiGuestAccessWarningText) {
        this.wifiGuestAccessDeleteButton = wifiGuestAccessDeleteButton;
        this.wifiGuestAccessDetails = wifiGuestAccessDetails;
        this.wifiGuestAccessName = wifiGuestAccessName;
        this.wifiGuestAccessPassword = wifiGuestAccessPassword;
        this.wifiGuestAccessQrCodeButton = wifiGuestAccessQrCodeButton;
        this.wifiGuestAccessShareButton = wifiGuestAccessShareButton;
        this.wifiGuestAccessWarning = wifiGuestAccessWarning;
        this.wifiGuestAccessWarningText = wifiGuestAccessWarningText;
    }

    @NonNull
    public static WifiGuestAccessListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the card comes back unattached and without layout
        // params derived from a container. A row that needs those params must be inflated
        // elsewhere with its parent and then passed to bind.
        return bind(inflater.inflate(R.layout.wifi_guest_access_list_item, null, false));
    }

    @NonNull
    public static WifiGuestAccessListItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup jumps to the error path with id naming the view that failed. For
        // example, if the name text is absent, the delete button, details and info barrier were
        // already found, the exception reports wifiGuestAccessName, and the ten later ids are
        // never searched.
        missingId: {
            id = R.id.wifiGuestAccessDeleteButton;
            ImageButton wifiGuestAccessDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessDeleteButton == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessDetails;
            TextView wifiGuestAccessDetails = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessDetails == null) {
                break missingId;
            }
            // Both barriers, the password field and header, and both separators are required for
            // bind to succeed, even though the returned object keeps no reference to them.
            id = R.id.wifiGuestAccessInfoBarrier;
            Barrier wifiGuestAccessInfoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessInfoBarrier == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessName;
            TextView wifiGuestAccessName = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessName == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessPassword;
            TextInputLayout wifiGuestAccessPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessPassword == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessPasswordBarrier;
            Barrier wifiGuestAccessPasswordBarrier = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessPasswordBarrier == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessPasswordField;
            UneditableEditText wifiGuestAccessPasswordField = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessPasswordField == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessPasswordHeader;
            TextView wifiGuestAccessPasswordHeader = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessPasswordHeader == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessQrCodeButton;
            MaterialButton wifiGuestAccessQrCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessQrCodeButton == null) {
                break missingId;
            }
            // These two ids use underscore names in the layout while the local variables use camel
            // case. The lookup depends only on the R.id constant.
            id = R.id.wifi_guest_access_separator_1;
            View wifiGuestAccessSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessSeparator1 == null) {
                break missingId;
            }
            id = R.id.wifi_guest_access_separator_2;
            View wifiGuestAccessSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessSeparator2 == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessShareButton;
            MaterialButton wifiGuestAccessShareButton = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessShareButton == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessWarning;
            MaterialCardView wifiGuestAccessWarning = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessWarning == null) {
                break missingId;
            }
            id = R.id.wifiGuestAccessWarningText;
            TextView wifiGuestAccessWarningText = ViewBindings.findChildViewById(rootView, id);
            if (wifiGuestAccessWarningText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a MaterialCardView. This check runs
            // only after every child id has been found.
            MaterialCardView materialCardView = (MaterialCardView) rootView;

            return new WifiGuestAccessListItemBinding(wifiGuestAccessDeleteButton, wifiGuestAccessDetails, wifiGuestAccessName, wifiGuestAccessPassword, wifiGuestAccessQrCodeButton, wifiGuestAccessShareButton, wifiGuestAccessWarning, wifiGuestAccessWarningText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
