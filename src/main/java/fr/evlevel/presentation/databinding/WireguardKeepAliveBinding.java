/*
 * Binds the WireGuard keep-alive entry screen, keeping the error card, text input and validate
 * button as fields. bind also requires a description text and a status text to exist, though
 * neither is stored. The checks run in a fixed order, with the root cast partway through. The
 * first failure ends bind with either a NullPointerException naming the missing id or a
 * ClassCastException for a wrong root. inflate inflates without a parent and calls bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardKeepAliveBinding {
  @NonNull
  public final MaterialCardView error;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final MaterialButton validate;

  public WireguardKeepAliveBinding(
      @NonNull MaterialCardView error, @NonNull TextInputLayout textInput,
      @NonNull MaterialButton validate) {
    this.error = error;
    this.textInput = textInput;
    this.validate = validate;
  }

  @NonNull
  public static WireguardKeepAliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description view is required: without it bind throws, even though the binding never
      // exposes it.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialCardView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing desc or error is reported before a wrong root
      // type, and a wrong root type is reported before any missing status text, text input or
      // validate button.
      NestedScrollView root = (NestedScrollView) rootView;

      // Required like desc: its absence ends bind with the missing-view error, but the view is not
      // passed on.
      id = R.id.setupScanManualStatusText;
      MaterialTextView setupScanManualStatusText = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualStatusText == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.validate;
      MaterialButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // Only the three stored views reach the constructor. desc and the status text are checked,
      // then dropped.
      return new WireguardKeepAliveBinding(error, textInput, validate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WireguardKeepAliveBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wireguard_keep_alive, null, false));
  }
}
