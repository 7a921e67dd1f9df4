/*
 * Binds dhcp_enable_fragment: a loading button, message and title texts, and a state image. bind
 * looks up five ids in order, requires a ConstraintLayout root, and fails on the first missing id,
 * naming its resource. The fifth view, image, must be present but is not exposed.
 */
package presentation.databinding;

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
  /**
   * A LoadingButton from the shared UI library; the binding only holds a reference to it and sets
   * nothing on it.
   */
  @NonNull
  public final LoadingButton dhcpEnableButton;

  @NonNull
  public final TextView dhcpEnableMessage;

  @NonNull
  public final TextView dhcpEnableTitle;

  @NonNull
  public final ImageView dhcpStateImage;

  public DhcpEnableFragmentBinding(@NonNull LoadingButton dhcpEnableButton,
      @NonNull TextView dhcpEnableMessage, @NonNull TextView dhcpEnableTitle,
      @NonNull ImageView dhcpStateImage) {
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
    // Carries the current lookup id. If dhcp_state_image is absent, for example, id stays
    // R.id.dhcp_state_image and the later image lookup is skipped.
    int id;
    missingId: {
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

      // dhcpStateImage and image are both ImageViews with distinct ids. Only dhcpStateImage
      // reaches the binding, yet image must still be present for bind to return.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Fails fast if the root is not the expected layout type
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DhcpEnableFragmentBinding(dhcpEnableButton, dhcpEnableMessage, dhcpEnableTitle,
          dhcpStateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
