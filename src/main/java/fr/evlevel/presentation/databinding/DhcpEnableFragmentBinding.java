/*
 * Binds the DHCP enable screen: a state image, title and message TextViews, and a LoadingButton.
 * inflate creates the layout detached and passes the root to bind. bind requires those four views,
 * plus a fifth image, under a ConstraintLayout root. It returns a binding of the four, or throws
 * naming the first missing id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class DhcpEnableFragmentBinding {
  @NonNull
  public final LoadingButton dhcpEnableButton;

  @NonNull
  public final TextView dhcpEnableMessage;

  @NonNull
  public final TextView dhcpEnableTitle;

  @NonNull
  public final ImageView dhcpStateImage;

  /**
   * Parameter order differs from both field and lookup order: state image, message, title, then
   * button. Callers that build this directly must follow this order.
   */
  public DhcpEnableFragmentBinding(@NonNull ImageView dhcpStateImage,
      @NonNull TextView dhcpEnableMessage, @NonNull TextView dhcpEnableTitle,
      @NonNull LoadingButton dhcpEnableButton) {
    // Each parameter goes to the field of the same name, so the field values do not depend on
    // argument position.
    this.dhcpEnableButton = dhcpEnableButton;
    this.dhcpEnableMessage = dhcpEnableMessage;
    this.dhcpEnableTitle = dhcpEnableTitle;
    this.dhcpStateImage = dhcpStateImage;
  }

  @NonNull
  public static DhcpEnableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_enable_fragment, null, false));
  }

  @NonNull
  public static DhcpEnableFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the button; with several views absent, the earliest in this sequence is
      // the one reported.
      id = R.id.dhcp_enable_button;
      LoadingButton dhcpEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (dhcpEnableButton == null) {
        break missingId;
      }

      id = R.id.dhcp_enable_message;
      TextView dhcpEnableMessage = ViewBindings.findChildViewById(rootView, id);
      if (dhcpEnableMessage == null) {
        break missingId;
      }

      id = R.id.dhcp_enable_title;
      TextView dhcpEnableTitle = ViewBindings.findChildViewById(rootView, id);
      if (dhcpEnableTitle == null) {
        break missingId;
      }

      id = R.id.dhcp_state_image;
      ImageView dhcpStateImage = ViewBindings.findChildViewById(rootView, id);
      if (dhcpStateImage == null) {
        break missingId;
      }

      // The view with id image must exist for binding to succeed; no field holds it.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout root is expected to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments are reordered to match the constructor's parameter list, not the order they were
      // found in.
      return new DhcpEnableFragmentBinding(dhcpStateImage,
          dhcpEnableMessage, dhcpEnableTitle, dhcpEnableButton);
    }
    // Converts the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
