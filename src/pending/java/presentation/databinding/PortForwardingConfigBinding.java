package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextClickableBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

/**
 * Holds the views of port_forwarding_config. Seven views are kept. targetPortRangeLayout is also
 * required but is not kept.
 */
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

  @NonNull
  public final Button validate;

  public PortForwardingConfigBinding(@NonNull ListItemWrapper comment,
      @NonNull ListItemWrapper protocol, @NonNull ListItemWrapper sourceIp,
      @NonNull ListItemWrapper sourcePort, @NonNull ListItemWrapper targetIp,
      @NonNull ListItemWrapper targetPort, @NonNull Button validate) {
    this.comment = comment;
    this.protocol = protocol;
    this.sourceIp = sourceIp;
    this.sourcePort = sourcePort;
    this.targetIp = targetIp;
    this.targetPort = targetPort;
    this.validate = validate;
  }

  @NonNull
  public static PortForwardingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forwarding_config, null, false));
  }

  /**
   * The children are looked up first, and the root is cast to NestedScrollView only after all of
   * them are found. A wrong root type surfaces only when every child is present.
   */
  @NonNull
  public static PortForwardingConfigBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // Lookups run in field order: comment, protocol, sourceIp, sourcePort, targetIp, targetPort,
    // targetPortRangeLayout, validate. The first null ends the search and its ID is reported.
    missingId: {
      ListItemWrapper comment;
      id = R.id.comment;
      comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      ListItemWrapper protocol;
      id = R.id.protocol;
      protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      ListItemWrapper sourceIp;
      id = R.id.sourceIp;
      sourceIp = ViewBindings.findChildViewById(rootView, id);
      if (sourceIp == null) {
        break missingId;
      }

      ListItemWrapper sourcePort;
      id = R.id.sourcePort;
      sourcePort = ViewBindings.findChildViewById(rootView, id);
      if (sourcePort == null) {
        break missingId;
      }

      ListItemWrapper targetIp;
      id = R.id.targetIp;
      targetIp = ViewBindings.findChildViewById(rootView, id);
      if (targetIp == null) {
        break missingId;
      }

      ListItemWrapper targetPort;
      id = R.id.targetPort;
      targetPort = ViewBindings.findChildViewById(rootView, id);
      if (targetPort == null) {
        break missingId;
      }

      // bind throws if targetPortRangeLayout is missing, even though neither the view nor its
      // binding is stored.
      id = R.id.targetPortRangeLayout;
      View targetPortRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPortRangeLayout == null) {
        break missingId;
      }
      // The returned binding is discarded. Only the call's effect on a missing inner view matters
      // here.
      ListItemSingleTextClickableBinding.bind(targetPortRangeLayout);

      Button validate;
      id = R.id.validate;
      validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The root must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;
      // The root is cast only after every child is found, and the cast result is not stored.
      return new PortForwardingConfigBinding(comment, protocol, sourceIp, sourcePort, targetIp,
          targetPort, validate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
