/*
 * Binds the manual MAC address entry screen: a description, an error card, a text input layout, a
 * status text and a validate button, mostly Material components. bind resolves them by id in field
 * order and returns the binding only when all five are present. On the first missing view it
 * throws naming that id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class MacFilterManualFragmentBinding {
  public final TextView macFilterManualDesc;

  /**
   * Held as a MaterialCardView, so the layout must declare that type under macFilterManualError or
   * the typed assignment in bind fails.
   */
  public final MaterialCardView macFilterManualError;

  /**
   * TextInputLayout is a container around the edit field; the entered text is read through it, for
   * example with getEditText(), not from this reference directly.
   */
  public final TextInputLayout macFilterManualTextInput;

  public final MaterialTextView setupScanManualStatusText;

  public final MaterialButton validateButton;

  public MacFilterManualFragmentBinding(TextView macFilterManualDesc,
      MaterialCardView macFilterManualError, TextInputLayout macFilterManualTextInput,
      MaterialTextView setupScanManualStatusText, MaterialButton validateButton) {
    this.macFilterManualDesc = macFilterManualDesc;
    this.macFilterManualError = macFilterManualError;
    this.macFilterManualTextInput = macFilterManualTextInput;
    this.setupScanManualStatusText = setupScanManualStatusText;
    this.validateButton = validateButton;
  }

  public static MacFilterManualFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.mac_filter_manual_fragment, null, false));
  }

  public static MacFilterManualFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.macFilterManualDesc;
      TextView macFilterManualDesc = ViewBindings.findChildViewById(rootView, id);
      if (macFilterManualDesc == null) {
        break missingId;
      }

      id = R.id.macFilterManualError;
      MaterialCardView macFilterManualError = ViewBindings.findChildViewById(rootView, id);
      if (macFilterManualError == null) {
        break missingId;
      }

      id = R.id.macFilterManualTextInput;
      TextInputLayout macFilterManualTextInput = ViewBindings.findChildViewById(rootView, id);
      if (macFilterManualTextInput == null) {
        break missingId;
      }

      id = R.id.setupScanManualStatusText;
      MaterialTextView setupScanManualStatusText = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualStatusText == null) {
        break missingId;
      }

      // The id is R.id.validate_button while the field is validateButton, so a search for
      // R.id.validateButton would not find this view.
      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new MacFilterManualFragmentBinding(macFilterManualDesc, macFilterManualError,
          macFilterManualTextInput, setupScanManualStatusText, validateButton);
    }
    // For example, when only the status text is absent, the message ends with the resource name of
    // setupScanManualStatusText, since lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
