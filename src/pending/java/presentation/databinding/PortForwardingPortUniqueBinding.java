package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

/**
 * Uses the same checkIndicator, error and text IDs as PortForwardingPortRangeBinding, with one
 * field in place of startField and endField.
 */
public final class PortForwardingPortUniqueBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToggleImageButton checkIndicator;

  @NonNull
  public final IssueListBinding error;

  @NonNull
  public final TextInputLayout field;

  public PortForwardingPortUniqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleImageButton checkIndicator, @NonNull IssueListBinding error,
      @NonNull TextInputLayout field) {
    this.rootView = rootView;
    this.checkIndicator = checkIndicator;
    this.error = error;
    this.field = field;
  }

  @NonNull
  public static PortForwardingPortUniqueBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forwarding_port_unique, null, false));
  }

  @NonNull
  public static PortForwardingPortUniqueBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // Lookup order is checkIndicator, error, field, text. The first missing one decides the ID in
    // the message.
    missingId: {
      ToggleImageButton checkIndicator;
      id = R.id.checkIndicator;
      checkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkIndicator == null) {
        break missingId;
      }

      View error;
      id = R.id.error;
      error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // A missing view inside the included error layout throws from IssueListBinding.bind before
      // field is searched.
      IssueListBinding binding_error = IssueListBinding.bind(error);

      TextInputLayout field;
      id = R.id.field;
      field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // text is required for bind to succeed but is not exposed.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last and stored as rootView.
      return new PortForwardingPortUniqueBinding((ConstraintLayout) rootView, checkIndicator,
          binding_error, field);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
