/*
 * Binds the debug mockbox creation dialog, a ConstraintLayout root holding three text inputs for
 * name, port and URL. bind looks up the inputs in that order and returns a binding only when all
 * three are present. The first one missing is named in a NullPointerException.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DebugCreateMockboxDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText mockboxName;

  /**
   * The port is a plain EditText; this class does no parsing or range check, so whatever reads it
   * must turn the text into a number itself.
   */
  @NonNull
  public final EditText mockboxPort;

  @NonNull
  public final EditText mockboxUrl;

  public DebugCreateMockboxDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mockboxName, @NonNull EditText mockboxPort, @NonNull EditText mockboxUrl) {
    this.rootView = rootView;
    this.mockboxName = mockboxName;
    this.mockboxPort = mockboxPort;
    this.mockboxUrl = mockboxUrl;
  }

  @NonNull
  public static DebugCreateMockboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the dialog that hosts this content attaches it.
    return bind(inflater.inflate(R.layout.debug_create_mockbox_dialog, null, false));
  }

  @NonNull
  public static DebugCreateMockboxDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Name, then port, then URL: if several are absent, the exception names the earliest one in
      // this order.
      id = R.id.mockbox_name;
      EditText mockboxName = ViewBindings.findChildViewById(rootView, id);
      if (mockboxName == null) {
        break missingId;
      }

      id = R.id.mockbox_port;
      EditText mockboxPort = ViewBindings.findChildViewById(rootView, id);
      if (mockboxPort == null) {
        break missingId;
      }

      id = R.id.mockbox_url;
      EditText mockboxUrl = ViewBindings.findChildViewById(rootView, id);
      if (mockboxUrl == null) {
        break missingId;
      }

      return new DebugCreateMockboxDialogBinding((ConstraintLayout) rootView, mockboxName,
          mockboxPort, mockboxUrl);
    }
    // id is the last one assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
