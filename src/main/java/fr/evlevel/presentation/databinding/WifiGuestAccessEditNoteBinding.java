/*
 * Gives typed access to the three views of the guest-access note editor: a description text, a
 * validate button and a text input layout. inflate creates the layout detached from any parent and
 * hands it to bind. bind looks up each view by id and either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class WifiGuestAccessEditNoteBinding {
    @NonNull
    public final MaterialTextView wifiNoteDesc;
    @NonNull
    public final MaterialButton wifiNoteValidate;
    @NonNull
    public final TextInputLayout wifiNoteView;

    public WifiGuestAccessEditNoteBinding(@NonNull MaterialTextView wifiNoteDesc, @NonNull MaterialButton wifiNoteValidate, @NonNull TextInputLayout wifiNoteView) {
        this.wifiNoteDesc = wifiNoteDesc;
        this.wifiNoteValidate = wifiNoteValidate;
        this.wifiNoteView = wifiNoteView;
    }

    @NonNull
    public static WifiGuestAccessEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.wifi_guest_access_edit_note, null, false));
    }

    @NonNull
    public static WifiGuestAccessEditNoteBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id and breaks out, so the message after the block
        // names that view. For example, a missing wifiNoteValidate stops the search before
        // wifiNoteView is looked up.
        missingId: {
            id = R.id.wifiNoteDesc;
            MaterialTextView wifiNoteDesc = ViewBindings.findChildViewById(rootView, id);
            if (wifiNoteDesc == null) {
                break missingId;
            }
            id = R.id.wifiNoteValidate;
            MaterialButton wifiNoteValidate = ViewBindings.findChildViewById(rootView, id);
            if (wifiNoteValidate == null) {
                break missingId;
            }
            id = R.id.wifiNoteView;
            TextInputLayout wifiNoteView = ViewBindings.findChildViewById(rootView, id);
            if (wifiNoteView == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root of the bound tree is a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new WifiGuestAccessEditNoteBinding(wifiNoteDesc, wifiNoteValidate, wifiNoteView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
