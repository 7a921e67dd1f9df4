/*
 * Binds one row of the port-forward list: four TextViews for description, name, ports and status,
 * plus an ImageButton for editing. bind looks up the five children in the order desc, edit, name,
 * ports, status, then casts the root to ConstraintLayout and builds the binding. Each failed
 * lookup jumps straight to the error path, so the later lookups are skipped and only the first
 * missing ID is reported.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PortForwardItemBinding {
  @NonNull
  public final TextView portForwardDesc;

  @NonNull
  public final ImageButton portForwardEdit;

  @NonNull
  public final TextView portForwardName;

  @NonNull
  public final TextView portForwardPorts;

  @NonNull
  public final TextView portForwardStatus;

  public PortForwardItemBinding(@NonNull TextView portForwardDesc,
      @NonNull ImageButton portForwardEdit,
      @NonNull TextView portForwardName, @NonNull TextView portForwardPorts,
      @NonNull TextView portForwardStatus) {
    this.portForwardDesc = portForwardDesc;
    this.portForwardEdit = portForwardEdit;
    this.portForwardName = portForwardName;
    this.portForwardPorts = portForwardPorts;
    this.portForwardStatus = portForwardStatus;
  }

  @NonNull
  public static PortForwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the row root's layout_width and layout_height from the XML are
    // not applied.
    return bind(inflater.inflate(R.layout.port_forward_item, null, false));
  }

  @NonNull
  public static PortForwardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.port_forward_desc;
      TextView portForwardDesc = ViewBindings.findChildViewById(rootView, id);
      if (portForwardDesc == null) {
        break missingId;
      }

      // The edit control is typed as ImageButton, so a view of another class under this ID fails
      // with ClassCastException rather than a missing-ID error.
      id = R.id.port_forward_edit;
      ImageButton portForwardEdit = ViewBindings.findChildViewById(rootView, id);
      if (portForwardEdit == null) {
        break missingId;
      }

      id = R.id.port_forward_name;
      TextView portForwardName = ViewBindings.findChildViewById(rootView, id);
      if (portForwardName == null) {
        break missingId;
      }

      id = R.id.port_forward_ports;
      TextView portForwardPorts = ViewBindings.findChildViewById(rootView, id);
      if (portForwardPorts == null) {
        break missingId;
      }

      id = R.id.port_forward_status;
      TextView portForwardStatus = ViewBindings.findChildViewById(rootView, id);
      if (portForwardStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Every argument has passed its null check and the root its type check, so the binding holds
      // five non-null views.
      return new PortForwardItemBinding(portForwardDesc,
          portForwardEdit, portForwardName, portForwardPorts, portForwardStatus);
    }
    // For a row missing both port_forward_name and port_forward_status, only the name is reported,
    // since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
