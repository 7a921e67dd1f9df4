package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

/**
 * Holds the views of port_forward_target_port_fragment. The root is checked for type but not kept,
 * so this binding gives no handle on it.
 */
public final class PortForwardTargetPortFragmentBinding {
  @NonNull
  public final IssueListBinding targetPortError;

  @NonNull
  public final TextInputLayout targetPortField;

  @NonNull
  public final Button validate;

  public PortForwardTargetPortFragmentBinding(@NonNull IssueListBinding targetPortError,
      @NonNull TextInputLayout targetPortField, @NonNull Button validate) {
    this.targetPortError = targetPortError;
    this.targetPortField = targetPortField;
    this.validate = validate;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static PortForwardTargetPortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_target_port_fragment, null, false));
  }

  /**
   * The root cast comes before any lookup. A root of another type fails with ClassCastException
   * even if children are also missing.
   */
  @NonNull
  public static PortForwardTargetPortFragmentBinding bind(@NonNull View rootView) {
    // The root must be a NestedScrollView.
    NestedScrollView root = (NestedScrollView) rootView;
    // Holds the ID of the first missing view for the error message.
    int id;
    // Each break skips the return with id still holding the ID just searched, so the exception
    // names the first missing view in lookup order.
    missingId: {
      View targetPortError;
      id = R.id.targetPortError;
      targetPortError = ViewBindings.findChildViewById(rootView, id);
      if (targetPortError == null) {
        break missingId;
      }
      // A missing view inside the included issue list throws from IssueListBinding.bind with that
      // inner ID, not from this method.
      IssueListBinding binding_targetPortError = IssueListBinding.bind(targetPortError);

      TextInputLayout targetPortField;
      id = R.id.targetPortField;
      targetPortField = ViewBindings.findChildViewById(rootView, id);
      if (targetPortField == null) {
        break missingId;
      }

      Button validate;
      id = R.id.validate;
      validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      return new PortForwardTargetPortFragmentBinding(binding_targetPortError, targetPortField,
          validate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
