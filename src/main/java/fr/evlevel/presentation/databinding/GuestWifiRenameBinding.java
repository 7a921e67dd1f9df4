/*
 * Binds the guest Wi-Fi rename form: a name input field, two warning texts and a validate button,
 * inside a LinearLayout root. bind looks the four views up in alphabetical ID order. It fails on
 * the first missing one with a NullPointerException naming it, and casts the root only after all
 * four are found.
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

public final class GuestWifiRenameBinding {
  @NonNull
  public final MaterialTextView distinctNameWarningText;

  @NonNull
  public final TextInputLayout nameField;

  @NonNull
  public final MaterialTextView nameLengthWarningText;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * The parameter order differs from the field order, with the button first and the name field
   * second. The two warning texts share a type, so swapping them in a call compiles and silently
   * binds each field to the other view.
   */
  public GuestWifiRenameBinding(@NonNull MaterialButton validateButton,
      @NonNull TextInputLayout nameField, @NonNull MaterialTextView distinctNameWarningText,
      @NonNull MaterialTextView nameLengthWarningText) {
    this.distinctNameWarningText = distinctNameWarningText;
    this.nameField = nameField;
    this.nameLengthWarningText = nameLengthWarningText;
    this.validateButton = validateButton;
  }

  @NonNull
  public static GuestWifiRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distinct_name_warning_text;
      MaterialTextView distinctNameWarningText = ViewBindings.findChildViewById(rootView, id);
      if (distinctNameWarningText == null) {
        break missingId;
      }

      id = R.id.name_field;
      TextInputLayout nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name_length_warning_text;
      MaterialTextView nameLengthWarningText = ViewBindings.findChildViewById(rootView, id);
      if (nameLengthWarningText == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // With all four views present, a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout view = (LinearLayout) rootView;
      // The arguments follow the constructor's order, not the order of the lookups above.
      return new GuestWifiRenameBinding(validateButton, nameField, distinctNameWarningText,
          nameLengthWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuestWifiRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.guest_wifi_rename, null, false));
  }
}
