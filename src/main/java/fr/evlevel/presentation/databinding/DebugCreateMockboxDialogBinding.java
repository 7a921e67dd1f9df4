/*
 * Binds a dialog layout of three edit fields for a name, a port and a URL under a ConstraintLayout
 * root. bind looks them up in that order and throws, naming the first one absent, before anything
 * is built. With all three found, it casts the root and returns a binding whose fields are fixed
 * from then on. inflate builds the layout with no parent and passes its root to bind, and getRoot
 * hands back that root.
 */
package fr.evlevel.presentation.databinding;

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

    @NonNull
    public final EditText mockboxPort;

    @NonNull
    public final EditText mockboxUrl;

    public DebugCreateMockboxDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText mockboxName, @NonNull EditText mockboxPort,
            @NonNull EditText mockboxUrl) {
        this.rootView = rootView;
        this.mockboxName = mockboxName;
        this.mockboxPort = mockboxPort;
        this.mockboxUrl = mockboxUrl;
    }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static DebugCreateMockboxDialogBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // The fields are read as mockbox_name, mockbox_port, mockbox_url; if the port and URL are
        // both absent, the error names mockbox_port.
        missingId: {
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

            // A root other than a ConstraintLayout throws ClassCastException here.
            return new DebugCreateMockboxDialogBinding((ConstraintLayout) rootView, mockboxName,
                    mockboxPort, mockboxUrl);
        }
        // getResourceName gives the full resource name rather than the int, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DebugCreateMockboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.debug_create_mockbox_dialog, null, false);
        return bind(root);
    }
}
