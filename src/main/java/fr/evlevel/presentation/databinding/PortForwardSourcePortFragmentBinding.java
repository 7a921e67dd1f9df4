/*
 * Binds the source-port step of the port-forward flow, which holds two included sub-layouts, one
 * for a port range and one for a single port, plus a validate button. bind casts the root to
 * NestedScrollView first, then walks the children in order, binding each included layout through
 * its own binding class as soon as it is found. The first absent child stops the walk with a
 * NullPointerException naming its ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PortForwardSourcePortFragmentBinding {
  /**
   * Binding of the included range layout, built by PortForwardingPortRangeBinding.bind.
   */
  @NonNull
  public final PortForwardingPortRangeBinding rangePorts;

  /**
   * Binding of the included single-port layout, built by PortForwardingPortUniqueBinding.bind.
   */
  @NonNull
  public final PortForwardingPortUniqueBinding uniquePort;

  @NonNull
  public final Button validate;

  public PortForwardSourcePortFragmentBinding(@NonNull PortForwardingPortRangeBinding rangePorts,
      @NonNull PortForwardingPortUniqueBinding uniquePort, @NonNull Button validate) {
    this.rangePorts = rangePorts;
    this.uniquePort = uniquePort;
    this.validate = validate;
  }

  @NonNull
  public static PortForwardSourcePortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_source_port_fragment, null, false));
  }

  @NonNull
  public static PortForwardSourcePortFragmentBinding bind(@NonNull View rootView) {
    // The root must be a NestedScrollView
    NestedScrollView root = (NestedScrollView) rootView;
    // The cast above comes before every lookup, so a root of another type fails with
    // ClassCastException before any ID is checked.
    int id;
    missingId: {
      id = R.id.rangePorts;
      View rangePorts = ViewBindings.findChildViewById(rootView, id);
      if (rangePorts == null) {
        break missingId;
      }
      // rangePorts is bound before uniquePort is even looked up, and the raw included Views are
      // not stored, only their bindings.
      PortForwardingPortRangeBinding binding_rangePorts = PortForwardingPortRangeBinding.bind(rangePorts);

      id = R.id.sourcePortHeader;
      TextView sourcePortHeader = ViewBindings.findChildViewById(rootView, id);
      if (sourcePortHeader == null) {
        break missingId;
      }

      id = R.id.sourcePortSeparator1;
      View sourcePortSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (sourcePortSeparator1 == null) {
        break missingId;
      }

      id = R.id.sourcePortSeparator2;
      View sourcePortSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (sourcePortSeparator2 == null) {
        break missingId;
      }

      id = R.id.sourcePortSeparator3;
      View sourcePortSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (sourcePortSeparator3 == null) {
        break missingId;
      }

      id = R.id.uniquePort;
      View uniquePort = ViewBindings.findChildViewById(rootView, id);
      if (uniquePort == null) {
        break missingId;
      }
      PortForwardingPortUniqueBinding binding_uniquePort = PortForwardingPortUniqueBinding.bind(uniquePort);

      id = R.id.validate;
      Button validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      return new PortForwardSourcePortFragmentBinding(binding_rangePorts,
          binding_uniquePort, validate);
    }
    // E.g. a layout holding rangePorts, sourcePortHeader and sourcePortSeparator1 but missing
    // sourcePortSeparator2 reports that ID, and uniquePort is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
