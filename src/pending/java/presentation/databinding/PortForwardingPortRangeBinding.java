package presentation.databinding;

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

/**
 * Holds the views of port_forwarding_port_range. Unlike the config binding, it keeps the root
 * ConstraintLayout as a field.
 */
public final class PortForwardingPortRangeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToggleImageButton checkIndicator;

  @NonNull
  public final TextInputLayout endField;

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
  public static PortForwardingPortRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forwarding_port_range, null, false));
  }

  @NonNull
  public static PortForwardingPortRangeBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // Lookup order is checkIndicator, endField, error, startField, text, textGroup. The first
    // missing one is named in the exception.
    missingId: {
      ToggleImageButton checkIndicator;
      id = R.id.checkIndicator;
      checkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkIndicator == null) {
        break missingId;
      }

      TextInputLayout endField;
      id = R.id.endField;
      endField = ViewBindings.findChildViewById(rootView, id);
      if (endField == null) {
        break missingId;
      }

      View error;
      id = R.id.error;
      error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error layout is bound here, before startField is searched. A failure inside
      // it is thrown first and carries the inner ID.
      IssueListBinding binding_error = IssueListBinding.bind(error);

      TextInputLayout startField;
      id = R.id.startField;
      startField = ViewBindings.findChildViewById(rootView, id);
      if (startField == null) {
        break missingId;
      }

      // The text view must exist for bind to succeed, but it is not exposed. Reach it through
      // rootView if needed.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      Group textGroup;
      id = R.id.textGroup;
      textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last. A root of another type throws ClassCastException
      // only after every child has been found.
      return new PortForwardingPortRangeBinding((ConstraintLayout) rootView, checkIndicator,
          endField, binding_error, startField, textGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
