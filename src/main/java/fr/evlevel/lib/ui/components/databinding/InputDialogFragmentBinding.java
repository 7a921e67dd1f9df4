/*
 * Binds the input dialog layout, keeping its text input, message and validate button but not its
 * root. inflate builds the layout without a parent. bind casts the root, then looks up the three
 * children in order and throws with the name of the first one it cannot find.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#input_dialog_fragment}.</p>
 */
public final class InputDialogFragmentBinding {
  public final TextInputLayout input;

  public final TextView message;

  public final MaterialButton validateButton;

  public InputDialogFragmentBinding(TextInputLayout input,
      TextView message, MaterialButton validateButton) {
    this.input = input;
    this.message = message;
    this.validateButton = validateButton;
  }

  public static InputDialogFragmentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.input_dialog_fragment, null, false);
    return bind(root);
  }

  public static InputDialogFragmentBinding bind(View rootView) {
    // The cast comes before any lookup. A root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.input;
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new InputDialogFragmentBinding(input, message, validateButton);
    }
    // Uses the ID of the lookup that returned null. For instance, with input and message found but
    // no button, the message names validate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
