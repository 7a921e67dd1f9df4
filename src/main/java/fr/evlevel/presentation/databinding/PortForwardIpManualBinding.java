/*
 * Binds the manual IP entry form of the port-forward flow: a done button, a TextInputLayout for
 * the address, and an error card with its own text view. bind first casts the root to
 * ConstraintLayout, then looks up its children in a fixed order and hands the found views to the
 * constructor. Fields are final and set once, so a binding always refers to the views of the
 * single tree it was built from.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class PortForwardIpManualBinding {
  @NonNull
  public final MaterialButton portForwardDone;

  @NonNull
  public final MaterialCardView portForwardIpError;

  @NonNull
  public final MaterialTextView portForwardIpErrorText;

  @NonNull
  public final TextInputLayout portForwardIpTextInput;

  public PortForwardIpManualBinding(@NonNull MaterialButton portForwardDone,
      @NonNull MaterialCardView portForwardIpError,
      @NonNull MaterialTextView portForwardIpErrorText,
      @NonNull TextInputLayout portForwardIpTextInput) {
    this.portForwardDone = portForwardDone;
    this.portForwardIpError = portForwardIpError;
    this.portForwardIpErrorText = portForwardIpErrorText;
    this.portForwardIpTextInput = portForwardIpTextInput;
  }

  @NonNull
  public static PortForwardIpManualBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_ip_manual, null, false));
  }

  @NonNull
  public static PortForwardIpManualBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // before any missing-ID error can be raised.
    int id;
    missingId: {
      id = R.id.port_forward_done;
      MaterialButton portForwardDone = ViewBindings.findChildViewById(rootView, id);
      if (portForwardDone == null) {
        break missingId;
      }

      id = R.id.port_forward_ipDesc;
      TextView portForwardIpDesc = ViewBindings.findChildViewById(rootView, id);
      if (portForwardIpDesc == null) {
        break missingId;
      }

      // The error card and its text are separate lookups, so each must carry its own ID in the
      // layout.
      id = R.id.port_forward_ipError;
      MaterialCardView portForwardIpError = ViewBindings.findChildViewById(rootView, id);
      if (portForwardIpError == null) {
        break missingId;
      }

      id = R.id.port_forward_ipError_text;
      MaterialTextView portForwardIpErrorText = ViewBindings.findChildViewById(rootView, id);
      if (portForwardIpErrorText == null) {
        break missingId;
      }

      id = R.id.port_forward_ipTextInput;
      TextInputLayout portForwardIpTextInput = ViewBindings.findChildViewById(rootView, id);
      if (portForwardIpTextInput == null) {
        break missingId;
      }

      // Reached only after the lookups succeeded in the order port_forward_done,
      // port_forward_ipDesc, port_forward_ipError, port_forward_ipError_text,
      // port_forward_ipTextInput.
      return new PortForwardIpManualBinding(portForwardDone,
          portForwardIpError, portForwardIpErrorText, portForwardIpTextInput);
    }
    // For example, a layout holding the first three of those views but lacking
    // port_forward_ipError_text reports that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
