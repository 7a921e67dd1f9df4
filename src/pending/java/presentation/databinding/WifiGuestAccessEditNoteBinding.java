/*
 * Binds the guest access note editor, a LinearLayout holding a description, a text input and a
 * validate button. bind looks up all three ids in order, throws naming the first missing one, and
 * only then checks the root type. inflate builds the layout without a parent and passes it to
 * bind.
 */
package presentation.databinding;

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

  public WifiGuestAccessEditNoteBinding(@NonNull MaterialTextView wifiNoteDesc,
      @NonNull MaterialButton wifiNoteValidate,
      @NonNull TextInputLayout wifiNoteView) {
    this.wifiNoteDesc = wifiNoteDesc;
    this.wifiNoteValidate = wifiNoteValidate;
    this.wifiNoteView = wifiNoteView;
  }

  public static WifiGuestAccessEditNoteBinding bind(@NonNull View rootView) {
    int id;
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

      // Looked up last, so a missing input is reported only if the description and button were
      // both found.
      id = R.id.wifiNoteView;
      TextInputLayout wifiNoteView = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoteView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException even when all three children exist.
      LinearLayout root = (LinearLayout) rootView;
      return new WifiGuestAccessEditNoteBinding(wifiNoteDesc,
          wifiNoteValidate, wifiNoteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiGuestAccessEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is created with no parent and not attached, and the binding does not keep the
    // root.
    return bind(inflater.inflate(R.layout.wifi_guest_access_edit_note, null, false));
  }
}
