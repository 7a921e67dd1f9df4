/*
 * Binds one wifi network entry of the info page: a card root that holds band, name and password
 * texts, show-password and edit buttons, an encryption warning button and an inner content layout.
 * inflate creates the tree detached and hands it to bind. bind resolves eleven ids in order and
 * keeps seven of them in final fields. It requires the separator, the name and password titles,
 * and the password container only to exist. The first id not found aborts with a
 * NullPointerException naming it; otherwise the root must cast to MaterialCardView before the
 * binding is built.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class WifiInfoPageItemBinding {
    @NonNull
    public final MaterialButton encryptionWarning;
    @NonNull
    public final TextView wifiInfoPageItemBand;
    /**
     * The content ConstraintLayout is a descendant of the card root, found by id, and is a
     * different view from the root itself.
     */
    @NonNull
    public final ConstraintLayout wifiInfoPageItemContent;
    @NonNull
    public final MaterialButton wifiInfoPageItemEdit;
    @NonNull
    public final MaterialTextView wifiInfoPageItemName;
    /**
     * Holds the text view for the password value. The password title and container ids are also
     * located in bind but are not exposed.
     */
    @NonNull
    public final MaterialTextView wifiInfoPageItemPassword;
    @NonNull
    public final MaterialButton wifiInfoPageItemShowPassword;

    public WifiInfoPageItemBinding(@NonNull MaterialButton encryptionWarning, @NonNull TextView wifiInfoPageItemBand, @NonNull ConstraintLayout wifiInfoPageItemContent, @NonNull MaterialButton wifiInfoPageItemEdit, @NonNull MaterialTextView wifiInfoPageItemName, @NonNull MaterialTextView wifiInfoPageItemPassword, @NonNull MaterialButton wifiInfoPageItemShowPassword) {
        this.encryptionWarning = encryptionWarning;
        this.wifiInfoPageItemBand = wifiInfoPageItemBand;
        this.wifiInfoPageItemContent = wifiInfoPageItemContent;
        this.wifiInfoPageItemEdit = wifiInfoPageItemEdit;
        this.wifiInfoPageItemName = wifiInfoPageItemName;
        this.wifiInfoPageItemPassword = wifiInfoPageItemPassword;
        this.wifiInfoPageItemShowPassword = wifiInfoPageItemShowPassword;
    }

    @NonNull
    public static WifiInfoPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned card is detached and the caller must attach it where
        // it is shown.
        return bind(inflater.inflate(R.layout.wifi_info_page_item, null, false));
    }

    @NonNull
    public static WifiInfoPageItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits the labeled block with id holding that lookup's id. For
        // example, if the separator is missing, only encryptionWarning was found, the nine later
        // ids are skipped, and the message names the separator.
        missingId: {
            id = R.id.encryptionWarning;
            MaterialButton encryptionWarning = ViewBindings.findChildViewById(rootView, id);
            if (encryptionWarning == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemBand;
            TextView wifiInfoPageItemBand = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemBand == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemContent;
            ConstraintLayout wifiInfoPageItemContent = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemContent == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemEdit;
            MaterialButton wifiInfoPageItemEdit = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemEdit == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemName;
            MaterialTextView wifiInfoPageItemName = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemName == null) {
                break missingId;
            }
            // The name title is only checked for presence. A layout without it still makes bind
            // throw, even though the binding has no field for it.
            id = R.id.wifiInfoPageItemNameTitle;
            MaterialTextView wifiInfoPageItemNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemNameTitle == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemPassword;
            MaterialTextView wifiInfoPageItemPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemPassword == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemPasswordContainer;
            ConstraintLayout wifiInfoPageItemPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemPasswordContainer == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemPasswordTitle;
            MaterialTextView wifiInfoPageItemPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemPasswordTitle == null) {
                break missingId;
            }
            id = R.id.wifiInfoPageItemShowPassword;
            MaterialButton wifiInfoPageItemShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiInfoPageItemShowPassword == null) {
                break missingId;
            }
            // Requires a MaterialCardView root, checked only after all eleven children were found.
            // A wrong root type therefore surfaces as ClassCastException rather than the
            // missing-view message.
            MaterialCardView materialCardView = (MaterialCardView) rootView;

            return new WifiInfoPageItemBinding(encryptionWarning, wifiInfoPageItemBand, wifiInfoPageItemContent, wifiInfoPageItemEdit, wifiInfoPageItemName, wifiInfoPageItemPassword, wifiInfoPageItemShowPassword);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
