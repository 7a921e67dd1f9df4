/*
 * Binds the port-range layout, a ConstraintLayout with a toggle indicator, start and end text
 * fields, an issue list and a grouped label, to typed fields. bind checks six children in order
 * and throws with the resource name of the first one missing. inflate builds the layout with no
 * parent and routes it through the same bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class PortForwardingPortRangeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToggleImageButton checkIndicator;

  @NonNull
  public final TextInputLayout endField;

  /**
   * Holds a nested binding rather than a view: bind wraps the included error layout with
   * IssueListBinding.bind before storing it.
   */
  @NonNull
  public final IssueListBinding error;

  @NonNull
  public final TextInputLayout startField;

  @NonNull
  public final Group textGroup;

  public PortForwardingPortRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleImageButton checkIndicator, @NonNull TextInputLayout endField,
      @NonNull IssueListBinding error, @NonNull TextInputLayout startField,
      @NonNull Group textGroup) {
    this.rootView = rootView;
    this.checkIndicator = checkIndicator;
    this.endField = endField;
    this.error = error;
    this.startField = startField;
    this.textGroup = textGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingPortRangeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.port_forwarding_port_range, null, false);
    return bind(root);
  }

  @NonNull
  public static PortForwardingPortRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkIndicator;
      ToggleImageButton checkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkIndicator == null) {
        break missingId;
      }

      id = R.id.endField;
      TextInputLayout endField = ViewBindings.findChildViewById(rootView, id);
      if (endField == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Any exception from IssueListBinding.bind surfaces here, before startField, text and
      // textGroup are looked up.
      IssueListBinding binding_error = IssueListBinding.bind(error);

      id = R.id.startField;
      TextInputLayout startField = ViewBindings.findChildViewById(rootView, id);
      if (startField == null) {
        break missingId;
      }

      // The text view must exist for bind to succeed, yet no field keeps it.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textGroup;
      Group textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new PortForwardingPortRangeBinding((ConstraintLayout) rootView, checkIndicator,
          endField, binding_error, startField, textGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
