/*
 * Binds the target-port step of the port-forward flow: a TextInputLayout for the port, an included
 * issue list for its errors and a validate button. bind casts the root to NestedScrollView, looks
 * up three children in order and wraps the included one in IssueListBinding. Unlike the
 * constructor, bind also records the root, so getRoot returns the NestedScrollView for bindings
 * made by bind or inflate.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class PortForwardTargetPortFragmentBinding {
  @NonNull
  public final IssueListBinding targetPortError;

  @NonNull
  public final TextInputLayout targetPortField;

  @NonNull
  public final Button validate;

  /**
   * Not final and not set by the constructor; bind assigns it right after construction.
   */
  private NestedScrollView rootView;

  public PortForwardTargetPortFragmentBinding(@NonNull IssueListBinding targetPortError,
      @NonNull TextInputLayout targetPortField,
      @NonNull Button validate) {
    this.targetPortError = targetPortError;
    this.targetPortField = targetPortField;
    this.validate = validate;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardTargetPortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_target_port_fragment, null, false));
  }

  @NonNull
  public static PortForwardTargetPortFragmentBinding bind(@NonNull View rootView) {
    // The root must be a NestedScrollView
    NestedScrollView root = (NestedScrollView) rootView;
    int id;
    missingId: {
      id = R.id.targetPortError;
      View targetPortError = ViewBindings.findChildViewById(rootView, id);
      if (targetPortError == null) {
        break missingId;
      }
      // The included error view becomes a typed binding before targetPortField and validate are
      // looked up.
      IssueListBinding binding_targetPortError = IssueListBinding.bind(targetPortError);

      id = R.id.targetPortField;
      TextInputLayout targetPortField = ViewBindings.findChildViewById(rootView, id);
      if (targetPortField == null) {
        break missingId;
      }

      id = R.id.validate;
      Button validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      PortForwardTargetPortFragmentBinding binding = new PortForwardTargetPortFragmentBinding(
          binding_targetPortError, targetPortField, validate);
      // Stores the root cast at the start of bind; this assignment is what gives getRoot its
      // value.
      binding.rootView = root;
      return binding;
    }
    // id here names targetPortError, targetPortField or validate, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
