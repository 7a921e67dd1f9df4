/*
 * Binds the target-device selection layout to its close image and its my-device and other-device
 * buttons. inflate creates the tree with no parent and calls bind. bind finds close, content,
 * my_device_button and other_device_button in order, stops at the first missing one, and then
 * requires a FrameLayout root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class VpnTargetDeviceSelectionFragmentBinding {
  public final ImageView close;

  public final MaterialButton myDeviceButton;

  public final MaterialButton otherDeviceButton;

  public VpnTargetDeviceSelectionFragmentBinding(ImageView close, MaterialButton myDeviceButton,
      MaterialButton otherDeviceButton) {
    this.close = close;
    this.myDeviceButton = myDeviceButton;
    this.otherDeviceButton = otherDeviceButton;
  }

  public static VpnTargetDeviceSelectionFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.vpn_target_device_selection_fragment, null, false));
  }

  public static VpnTargetDeviceSelectionFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // content must be present, but only its presence matters. It is not stored, and the binding
      // exposes just close and the two buttons.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_device_button;
      MaterialButton myDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceButton == null) {
        break missingId;
      }

      // This lookup is reached only after the three earlier views were found; if this one is
      // missing, the message names other_device_button.
      id = R.id.other_device_button;
      MaterialButton otherDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (otherDeviceButton == null) {
        break missingId;
      }

      // The root check runs after every child lookup, so a ClassCastException here means all four
      // required children were present.
      FrameLayout root = (FrameLayout) rootView;

      return new VpnTargetDeviceSelectionFragmentBinding(close, myDeviceButton,
          otherDeviceButton);
    }
    // Converts the failing ID to its resource name through the root's resources before building
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
