/*
 * Binds the port-forwarding configuration layout, rooted in a NestedScrollView, to typed
 * references for its six list-item rows. inflate builds the layout and hands it to bind, and bind
 * can also take a view inflated elsewhere from the same layout. bind looks up seven required
 * children in a fixed order and throws at the first absent one. Only after all seven are found
 * does it create the binding and attach the scroll view as its root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextClickableBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class PortForwardingConfigBinding {
  @NonNull
  public final ListItemWrapper comment;

  @NonNull
  public final ListItemWrapper protocol;

  @NonNull
  public final ListItemWrapper sourceIp;

  @NonNull
  public final ListItemWrapper sourcePort;

  @NonNull
  public final ListItemWrapper targetIp;

  @NonNull
  public final ListItemWrapper targetPort;

  private NestedScrollView rootView;

  /**
   * Stores only the rows; the root scroll view is not a parameter and is assigned by bind right
   * after construction.
   */
  public PortForwardingConfigBinding(@NonNull ListItemWrapper comment,
      @NonNull ListItemWrapper protocol, @NonNull ListItemWrapper sourceIp,
      @NonNull ListItemWrapper sourcePort, @NonNull ListItemWrapper targetIp,
      @NonNull ListItemWrapper targetPort) {
    this.comment = comment;
    this.protocol = protocol;
    this.sourceIp = sourceIp;
    this.sourcePort = sourcePort;
    this.targetIp = targetIp;
    this.targetPort = targetPort;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // just tried, so the message names the first missing view. For example, if protocol is absent,
    // comment has already passed and id is R.id.protocol.
    missingId: {
      id = R.id.comment;
      ListItemWrapper comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.protocol;
      ListItemWrapper protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.sourceIp;
      ListItemWrapper sourceIp = ViewBindings.findChildViewById(rootView, id);
      if (sourceIp == null) {
        break missingId;
      }

      id = R.id.sourcePort;
      ListItemWrapper sourcePort = ViewBindings.findChildViewById(rootView, id);
      if (sourcePort == null) {
        break missingId;
      }

      id = R.id.targetIp;
      ListItemWrapper targetIp = ViewBindings.findChildViewById(rootView, id);
      if (targetIp == null) {
        break missingId;
      }

      id = R.id.targetPort;
      ListItemWrapper targetPort = ViewBindings.findChildViewById(rootView, id);
      if (targetPort == null) {
        break missingId;
      }

      id = R.id.targetPortRangeLayout;
      View targetPortRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPortRangeLayout == null) {
        break missingId;
      }
      // The range row must be present and is also bound as a list-item binding, but that binding
      // is kept in no field.
      ListItemSingleTextClickableBinding.bind(targetPortRangeLayout);

      // The root view is required to be a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;
      PortForwardingConfigBinding binding = new PortForwardingConfigBinding(comment, protocol,
          sourceIp, sourcePort, targetIp, targetPort);
      binding.rootView = scrollView;
      return binding;
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, such as one
    // ending in id/targetPort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PortForwardingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout root itself, not
    // yet attached to any hierarchy.
    View root = inflater.inflate(R.layout.port_forwarding_config, null, false);
    return bind(root);
  }
}
