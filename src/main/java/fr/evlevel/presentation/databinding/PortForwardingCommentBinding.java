package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

/**
 * Holds the views of port_forwarding_comment. The root LinearLayout is checked for type but not
 * stored.
 */
public final class PortForwardingCommentBinding {
  @NonNull
  public final TextInputLayout portForwardComment;

  @NonNull
  public final Button validate;

  public PortForwardingCommentBinding(@NonNull TextInputLayout portForwardComment,
      @NonNull Button validate) {
    this.portForwardComment = portForwardComment;
    this.validate = validate;
  }

  @NonNull
  public static PortForwardingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forwarding_comment, null, false));
  }

  /**
   * Here the root cast comes after both lookups, so a missing child is reported before a wrong
   * root type is.
   */
  @NonNull
  public static PortForwardingCommentBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // The first lookup that returns null decides the ID in the message. Later views are not
    // searched.
    missingId: {
      TextInputLayout portForwardComment;
      id = R.id.portForwardComment;
      portForwardComment = ViewBindings.findChildViewById(rootView, id);
      if (portForwardComment == null) {
        break missingId;
      }

      Button validate;
      id = R.id.validate;
      validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new PortForwardingCommentBinding(portForwardComment, validate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
