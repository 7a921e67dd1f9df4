/*
 * Binds the single-port layout, a ConstraintLayout with a toggle indicator, one text field and an
 * issue list, to typed fields. bind requires four children in the order checkIndicator, error,
 * field and text, and throws with the resource name of the first one missing. inflate creates the
 * layout without a parent and passes it to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingPortUniqueBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.port_forwarding_port_unique, null, false);
    return bind(root);
  }

  @NonNull
  public static PortForwardingPortUniqueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkIndicator;
      ToggleImageButton checkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkIndicator == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error layout is wrapped in its own binding at once, so any exception from
      // IssueListBinding.bind arises before field and text are looked up.
      IssueListBinding binding_error = IssueListBinding.bind(error);

      id = R.id.field;
      TextInputLayout field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // Required for bind to succeed, even though the binding keeps no reference to it.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast is done last, after all lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PortForwardingPortUniqueBinding((ConstraintLayout) rootView, checkIndicator,
          binding_error, field);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
